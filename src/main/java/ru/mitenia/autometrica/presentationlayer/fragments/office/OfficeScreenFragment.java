/*
 * Shows nearby offices both as a RecyclerView list and as HERE map markers, with a radio group to
 * switch views and a bottom-sheet info panel for the chosen office. On view creation it asks the
 * presenter to load offices and starts map engine init. The presenter later calls bind with the
 * list, which fills the adapter and redraws the markers. A tap on a list row or on a marker puts
 * that office in the info holder; for markers the office is found through mapHash.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.office;

import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.Image;
import com.here.android.mpa.common.OnEngineInitListener;
import com.here.android.mpa.common.ViewObject;
import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.mapping.MapFragment;
import com.here.android.mpa.mapping.MapGesture;
import com.here.android.mpa.mapping.MapMarker;
import com.here.android.mpa.mapping.MapObject;
import com.here.android.mpa.mapping.MapState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment;
import ru.mitenia.autometrica.presentationlayer.fragments.office.info.OfficeInfoHolder;
import ru.mitenia.autometrica.presentationlayer.fragments.office.info.OfficeInfoView;
import ru.mitenia.autometrica.presentationlayer.models.OfficeModel;
import ru.mitenia.autometrica.presentationlayer.utils.IToolbar;

public class OfficeScreenFragment extends BaseFragment<OfficePresenter> implements OfficeView {
    private static final String STATE_MAP = "map";

    public static OfficeScreenFragment open(){
        return new OfficeScreenFragment();
    }

    @BindView(R.id.office_info) OfficeInfoView infoView;
    @BindView(R.id.recyclerview) RecyclerView recyclerView;
    @BindView(R.id.radioGroup) RadioGroup radioGroup;
    private Map map;
    /**
     * Last list passed to bind. It is kept so the map init callback can draw markers for offices
     * that arrived before the map existed.
     */
    private List<OfficeModel> officeModels;
    /**
     * Markers currently on the map, so the next redraw can remove exactly this set before adding
     * the new one.
     */
    private List<MapObject> shownMarkers = new ArrayList<>();
    @Inject OfficeAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_officescreen_fragment;
    }

    @Inject OfficeInfoHolder infoViewHolder;
    @Inject OfficeTextFormat officeTextFormat;

    @Override
    protected void onCreateView(View view, final Bundle savedInstance) {
        IToolbar t = getToolbar();
        t.show();
        t.setText(R.string.leftmenu_nearest_department);
        // The holder drives the bottom sheet around infoView, so it has to be bound before the
        // listeners below hide or fill it.
        infoViewHolder.bindView(BottomSheetBehavior.from(infoView), infoView);

        // Offices are requested only while the adapter has no items; otherwise the rows already in
        // the adapter are shown as they are.
        if (adapter.isEmpty())
            getPresenter().loadOffice();

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The map fragment is looked up in the activity's fragment manager, not in a child manager
        // of this fragment.
        final MapFragment mapFrag = getMapFrag();
        // map is assigned only after the engine reports no error. Until then map stays null and
        // every map call below is skipped; offices bound before are drawn once it is ready. On an
        // init error no map listeners are added.
        mapFrag.init(error -> {
            if (error == OnEngineInitListener.Error.NONE) {
                getPresenter().updateMyPos();
                map = mapFrag.getMap();
                map.addTransformListener(new Map.OnTransformListener() {
                    @Override
                    public void onMapTransformStart() {
                        // Any pan or zoom start closes the info panel.
                        infoViewHolder.hide();
                    }

                    @Override
                    public void onMapTransformEnd(MapState mapState) {

                    }
                });
                mapFrag.getMapGesture().addOnGestureListener(new MyOnGestureListenerAdapter());
                // If bind has not run yet, officeModels is null here and initMap returns at once.
                initMap(officeModels);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only the start of a user drag hides the panel; settling and idle states leave it
                // open.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                    infoViewHolder.hide();
            }
        });

        adapter.setOnClick(officeModel -> showInfo(officeModel));
        // Switching views only changes the list's visibility. Choosing the map also re-centres it
        // on the first office through findFirst.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId){
                case R.id.office_list:
                    showList();
                    break;
                case R.id.office_map:
                    findFirst();
                    showMap();
                    break;
            }
        });

        // Checking the list button fires the listener above, so the screen starts in list mode.
        radioGroup.check(R.id.office_list);
    }

    private MapFragment getMapFrag(){
        return (MapFragment) getActivity().getFragmentManager().findFragmentById(R.id.trip_view_map);
    }

    @Override
    public void onDestroyView() {
        // The map fragment lives in the activity's manager, so it is removed there when this view
        // goes away. Any exception from the removal is ignored.
        try {
            getActivity().getFragmentManager().beginTransaction().remove(getMapFrag()).commit();
        } catch (Exception e){}
        super.onDestroyView();
    }

    private void showInfo(OfficeModel officeModel) {
        // Centring happens only when switching over from the list; if the map is already showing,
        // the camera stays where it is.
        if (radioGroup.getCheckedRadioButtonId()!=R.id.office_map) {
            radioGroup.check(R.id.office_map);
            // For example, an office at latitude 55.75 gets a map centre of about 55.73, just
            // south of the office.
            float latitude = officeModel.getLatitude() - 0.02f;//figure incision map to center
            if (map!=null)
                map.setCenter(new GeoCoordinate(latitude,officeModel.getLongitude(), 0.0), Map.Animation.NONE);
        }

        infoViewHolder.bind(officeModel);
    }

    private void showMap() {
        recyclerView.setVisibility(View.GONE);
    }

    private void showList() {
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void daggerInject() {
        DaggerOfficeScreenComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }

    @Override
    public void bind(List<OfficeModel> officeModels) {
        // The adapter gets the list, the list is kept for a later map init, and the markers are
        // rebuilt if the map already exists.
        adapter.setItems(officeModels);
        this.officeModels = officeModels;
        initMap(officeModels);
    }

    /**
     * Builds one marker per office, all sharing one pin icon, and replaces the shown markers. A
     * null list, as before any bind, does nothing.
     */
    private void initMap(List<OfficeModel> officeModels) {
        if (officeModels == null)
            return;

        List<MapMarker> mapMarkers = new ArrayList<>();
        final Image icon = getImage(R.drawable.ic_map_pin);

        for (int i = 0 ; i < officeModels.size() ; i++){
            final OfficeModel office = officeModels.get(i);
            double lat = office.getLatitude();
            double lon = office.getLongitude();
            addMarker(mapMarkers, icon, new GeoCoordinate(lat,lon, 0.0), office);
        }

        List<MapObject> mapObjects = new ArrayList<>();
        // Copies the markers into a List<MapObject>, the type the map add and remove calls take.
        // An empty marker list gives an empty object list.
        if (mapMarkers.size()>0)
            for (MapMarker m: mapMarkers)
                mapObjects.add(m);

        // While the map is not ready, updateMarkers does nothing; the init callback draws the
        // latest list.
        updateMarkers(officeModels, mapObjects);
    }

    /**
     * Lookup from marker to office, used on taps. Entries are only added, one for each marker
     * built.
     */
    HashMap<MapMarker, OfficeModel> mapHash = new HashMap<>();
    private void addMarker(List<MapMarker> mapMarkers, Image icon, GeoCoordinate geoCoordinate, OfficeModel office) {
        MapMarker marker = new MapMarker();
        marker.setCoordinate(geoCoordinate);
        marker.setIcon(icon);
        mapHash.put(marker, office);
        mapMarkers.add(marker);
    }

    /**
     * First office of the latest list drawn on the map, and the target of findFirst. It stays null
     * until a non-empty list is drawn.
     */
    private OfficeModel pointFisrt;

    private void updateMarkers(List<OfficeModel> officeModels, List<MapObject> mapObjects) {
        if (map != null){
            // The previous set is removed before the new one is added, so repeated binds do not
            // stack pins.
            map.removeMapObjects(shownMarkers);
            shownMarkers = mapObjects;
            map.addMapObjects(mapObjects);
            // An empty list clears the pins but keeps the previous pointFisrt and the current
            // camera.
            if (officeModels.size()>0){
                pointFisrt = officeModels.get(0);
                findFirst();
            }
        }
    }

    /**
     * Centres on pointFisrt without animation. It does nothing until both the map and an office
     * are known.
     */
    private void findFirst() {
        if (pointFisrt!=null && map!=null){
            map.setCenter(new GeoCoordinate(pointFisrt.getLatitude(),pointFisrt.getLongitude(), 0.0), Map.Animation.NONE);
            map.setUseSystemLanguage();
        }
    }

    /**
     * If loading the resource throws IOException, the blank Image is returned, so markers are
     * still created.
     */
    private Image getImage(int imageRes) {
        Image icon = new Image();

        try {
            icon.setImageResource(imageRes);
        } catch (IOException e) {
        }
        return icon;
    }


    /**
     * Maps tapped user markers back to their offices through mapHash and puts each match in the
     * info panel, so the last match is the one shown.
     */
    private class MyOnGestureListenerAdapter extends MapGesture.OnGestureListener.OnGestureListenerAdapter {
        @Override
        public boolean onMapObjectsSelected(List<ViewObject> data) {
            for (ViewObject object : data) {
                if (object.getBaseType() == ViewObject.Type.USER_OBJECT) {
                    MapObject mapObject = (MapObject) object;
                    if (mapObject.getType() == MapObject.Type.MARKER) {
                        MapMarker marker = (MapMarker) mapObject;
                        // A marker with no entry, such as the position marker, leaves the panel
                        // unchanged.
                        OfficeModel model = mapHash.get(marker);
                        if (model!=null)
                            infoViewHolder.bind(model);
                    }
                }
            }
            return false;
        }
    }

    @Override
    public void showMyPossition(float lat, float lon) {
        // Adds a blue marker at the given position. It is not added to shownMarkers, so marker
        // redraws do not remove it, and each call adds one more.
        if (map!=null){
            MapMarker m = new MapMarker();
            m.setCoordinate(new GeoCoordinate(lat,lon));
            m.setIcon(getImage(R.drawable.marker_blue1));
            map.addMapObjects(Arrays.asList((MapObject)m));
        }
    }
}
