/*
 * Shows the details of one trip: the route drawn on a HERE map, an info panel in a bottom sheet, a
 * legend carousel with dots, and dialogs for changing the trip's origin type. The presenter
 * delivers a TripsDetailInfoModel through bind, which stores it, fills the info panel and redraws
 * the route. The map engine starts asynchronously, and both paths end in initMap, so the route is
 * drawn whichever finishes last. A chosen type goes to the presenter's changeOriginCode. After
 * confirmTripTypeChanges, each later bind publishes the type on the bus. Sliding the bottom sheet
 * cross-fades the rating against the carousel and its dots.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.mytripsdetail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPolyline;
import com.here.android.mpa.common.Image;
import com.here.android.mpa.common.OnEngineInitListener;
import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.mapping.MapFragment;
import com.here.android.mpa.mapping.MapMarker;
import com.here.android.mpa.mapping.MapObject;
import com.here.android.mpa.mapping.MapPolyline;
import com.pelnorix.v2.sdk.server.model.sdk.TrackOriginDictionary;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.briritec.rxbus.Bus;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.datalayer.eventbus.QueriesBus;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment;
import ru.mitenia.autometrica.presentationlayer.fragments.mytripsdetail.info.TripsDetailInfoView;
import ru.mitenia.autometrica.presentationlayer.fragments.mytripsdetail.info.TripsDetailInfoViewHolder;
import ru.mitenia.autometrica.presentationlayer.models.NewTripTypeEventModel;
import ru.mitenia.autometrica.presentationlayer.models.TripPointModel;
import ru.mitenia.autometrica.presentationlayer.models.TripType;
import ru.mitenia.autometrica.presentationlayer.models.TripsDetailInfoModel;
import ru.mitenia.autometrica.presentationlayer.utils.IToolbar;

public class MyTripsDetailScreenFragment extends BaseFragment<MyTripsDetailPresenter> implements MyTripsDetailView {
    private static final String STATE_MAP = "map";
    private static final String ARG_TRACK_ID = "device_id";
    @Inject
    Bus bus;
    @Inject
    TripsDetailInfoViewHolder infoViewHolder;
    @BindView(R.id.trips_info)
    TripsDetailInfoView infoView;
    @BindView(R.id.trip_view_rating)
    RatingLayout rating;
    @BindView(R.id.trips_view_pager)
    ViewPager viewPager;
    @BindView(R.id.legend_radio)
    RadioGroup legendDots;
    @BindView(R.id.legend_radio_layout)
    LinearLayout dotsLayout;
    private Map map;
    private List<MapObject> shownMapObjects = new ArrayList<>();
    /**
     * Last model passed to bind; it stays null until the first bind, which is why the map-ready
     * callback and showTripTips check it.
     */
    private TripsDetailInfoModel model;
    /**
     * Set only by confirmTripTypeChanges and not cleared in this class, so from then on every bind
     * publishes the trip type.
     */
    private Boolean tripTypeChanged = false;

    public MyTripsDetailScreenFragment() {
    }

    /**
     * The track id is stored in the arguments under ARG_TRACK_ID and read back by getTrackId(), so
     * it survives fragment recreation.
     */
    public static MyTripsDetailScreenFragment open(String trackId) {
        MyTripsDetailScreenFragment fragment = new MyTripsDetailScreenFragment();

        Bundle bundle = new Bundle();
        bundle.putString(ARG_TRACK_ID, trackId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_mytripsdetailscreen_fragment;
    }

    @Override
    protected void onCreateView(View view, Bundle savedInstanceState) {
        // The toolbar is shared with the host, so onDestroyView removes the info icon that
        // showTripTips may add here.
        final IToolbar toolbar = getToolbar();
        toolbar.setText(R.string.layout_mytripsdetailscreen_fragment_title);
        toolbar.show();

        //init Here Map
        final MapFragment mapFrag = getMapFrag();
        // The map engine initialises asynchronously. Until it reports NONE, map stays null and
        // updateMarkers draws nothing; a trip bound before that is drawn once the map is ready.
        mapFrag.init(error -> {
            if (error == OnEngineInitListener.Error.NONE) {
                map = mapFrag.getMap();
                if (model != null) initMap(model.getPoints());
            }
        });

        //register sliding up & down info panel
        infoViewHolder.setView(infoView);
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(this.infoView);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        // Calling onSlide with offset 1 applies the expanded-state alphas at once: the rating is
        // opaque, and the pager and dots are fully transparent before any drag happens.
        final MyBottomSheetCallback callback = new MyBottomSheetCallback(viewPager, rating, dotsLayout);
        callback.onSlide(infoView, 1);
        behavior.setBottomSheetCallback(callback);

        //init Legend Carousel
        this.viewPager.setAdapter(new LegendAdapter());
        //init dots changes
        this.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page changes go to the presenter instead of updating the dots directly, so the
                // presenter decides which legend entry is marked.
                getPresenter().onAdapterPositionUpdated(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        //init legend for first
        getPresenter().onAdapterPositionUpdated(this.viewPager.getCurrentItem());

    }

    private MapFragment getMapFrag() {
        // The map fragment is looked up in the activity's platform fragment manager, not in a
        // child manager, so it is not removed with this fragment and onDestroyView removes it
        // explicitly.
        return (MapFragment) getActivity().getFragmentManager().findFragmentById(R.id.trip_view_map);
    }

    @Override
    public void onDestroyView() {
        this.getToolbar().remove(R.drawable.ic_info_toolbar);
        try {
            // Any exception from this removal is ignored, so super.onDestroyView always runs and
            // the toolbar icon is already gone.
            getActivity().getFragmentManager().beginTransaction().remove(getMapFrag()).commit();
        } catch (Exception e) {
        }
        super.onDestroyView();
    }

    /**
     * update legend by new position
     */
    @Override
    public void updateDotsLegend(int position) {
        // position must be below legendDots' child count; getChildAt returns null out of range and
        // the getId call would then throw.
        final int id = legendDots.getChildAt(position).getId();
        legendDots.check(id);
    }

    /**
     * confirm the current trip type or choose another one from the dictionary
     */
    @Override
    public void showDictDialog(List<TrackOriginDictionary> dictionaries) {
        // model must already be bound. A null, OTHER or DRIVER type goes straight to the full
        // list; any other type is first offered for confirmation, and choosing "other" opens the
        // list.
        final TripType tripType = model.getType();
        if (model.getType() == null || TripType.OTHER.equals(model.getType()) || TripType.DRIVER.equals(model.getType())) {
            showSelectSingleDialog(dictionaries);
        } else {
            new MaterialDialog.Builder(getActivity())
                    .title(R.string.layout_mytripsdetailscreen_fragment_change_origin_title)
                    .content(tripType.msg)
                    .positiveText(R.string.trips_type_popap_confirm)
                    .negativeText(R.string.trips_type_popap_other)
                    .onPositive((dialog, which) -> getPresenter().changeOriginCode(tripType.code))
                    .onNegative((dialog, which) -> showSelectSingleDialog(dictionaries))
                    .show();
        }
    }

    public void showSelectSingleDialog(List<TrackOriginDictionary> dictionaries) {
        // The items are built in dictionary order, so the index `which` in the callback selects
        // the matching dictionary entry.
        ArrayList<String> items = new ArrayList<>();

        for (int i = 0; i < dictionaries.size(); i++) {
            items.add(dictionaries.get(i).getName());
        }

        new MaterialDialog.Builder(getActivity())
                .title(R.string.layout_mytripsdetailscreen_fragment_change_origin_title)
                .items(items)
                .itemsCallbackSingleChoice(0, (dialog, view, which, text) -> {
                    showConfirmDialog(TripType.from(dictionaries.get(which).getCode()));
                    return true; // allow selection
                })
                .show();
    }

    public void showConfirmDialog(final TripType selectedType) {
        // The question text is the confirm string followed by the type's message in quotes, for
        // example: <prompt> "<type name>"?
        new MaterialDialog.Builder(getActivity())
                .title(R.string.layout_mytripsdetailscreen_fragment_confirm_change_origin_title)
                .content(getString(R.string.layout_mytripsdetailscreen_fragment_confirm_change_origin) + " \"" + getString(selectedType.msg) + "\"?")
                .positiveText(R.string.yes)
                .negativeText(R.string.no)
                .onPositive((dialog, which) -> getPresenter().changeOriginCode(selectedType.code))
                .onNegative((dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void daggerInject() {
        DaggerMyTripsDetailScreenComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }

    @Override
    public void bind(TripsDetailInfoModel model) {
        this.model = model;
        this.infoViewHolder.bind(model);
        this.initMap(model.getPoints());
        // A null listener is passed when the origin was already changed; otherwise tapping in the
        // panel asks the presenter to load the dictionary list.
        this.infoViewHolder.setListener((model.isOriginChanged()) ? null : () -> {
            getPresenter().loadDictList();
        });
        this.showTripTips();
        if (tripTypeChanged) {
            this.publishTripTypeChanges(model.getType());
        }
    }

    private void showTripTips() {
        // The info icon is shown only when there are non-empty tips, and tapping it shows them as
        // a message. In every other case the icon is removed, so an icon left by an earlier bind
        // does not remain.
        if (model != null && !TextUtils.isEmpty(model.getTripTips())) {
            this.getToolbar().showIcon(R.drawable.ic_info_toolbar, () -> {
                showMessage(model.getTripTips());
            });
        } else {
            this.getToolbar().remove(R.drawable.ic_info_toolbar);
        }
    }

    @Override
    public String getTrackId() {
        // This relies on the arguments set by open(); with the empty constructor alone,
        // getArguments() returns null.
        return getArguments().getString(ARG_TRACK_ID);
    }

    @Override
    public void confirmTripTypeChanges() {
        this.tripTypeChanged = true;
    }

    public void publishTripTypeChanges(TripType type) {
        // The event carries both the new type and this trip's id.
        bus.publish(QueriesBus.NEW_TRIP_TYPE_QUEUE, new NewTripTypeEventModel(type, getTrackId()));
    }

    /**
     * Each consecutive pair of points becomes its own two-point polyline, coloured by the later
     * point. For points P0, P1, P2: at i=0 the start marker goes on P0; at i=1 the line P0–P1
     * takes its colour from P1; at i=2 the line P1–P2 takes it from P2, and the end marker goes on
     * P2. A single point gets the start and end markers and no line.
     */
    private void initMap(List<TripPointModel> points) {
        // A null list leaves the map as it is. An empty list goes on to updateMarkers, which
        // clears the previous route and skips centering.
        if (points == null) return;
        List<GeoCoordinate> shape = new ArrayList<>();
        List<MapPolyline> lines = new ArrayList<>();
        List<MapMarker> markers = new ArrayList<>();
        GeoCoordinate geoCoordinate;

        Image start = getImage(R.drawable.marker_a_);
        Image end = getImage(R.drawable.marker_b_);

        for (int i = 0; i < points.size(); i++) {
            final TripPointModel point = points.get(i);
            double lat = point.getLatitude();
            double lon = point.getLongitude();
            geoCoordinate = new GeoCoordinate(lat, lon, 0.0);

            if (i > 0) {
                shape.add(geoCoordinate);
                addLine(shape, lines, point);
                // After a segment is emitted, shape restarts with the current point so that the
                // next segment begins where this one ended.
                shape = new ArrayList<>();
                shape.add(geoCoordinate);
            } else if (i == 0) {
                addMarker(markers, start, geoCoordinate);
                shape.add(geoCoordinate);
            }
            if (i == points.size() - 1) {
                //last
                addMarker(markers, end, geoCoordinate);
            }
            if (point.hasType()) {
                // Alert markers are added per point as well, so one coordinate can carry a start
                // or end marker and an alert marker together.
                addMarker(markers, getImage(point.getAlertTypeImage()), geoCoordinate);
            }
        }


        if (shape.size() > 1) {
            //add last line
            addLine(shape, lines, points.get(points.size() - 1));
        }

        //group markers with lines
        List<MapObject> mapObjects = new ArrayList<>();
        for (MapPolyline p : lines) {
            mapObjects.add(p);
        }
        if (markers.size() > 0) {
            //add markers
            for (MapMarker p : markers) {
                mapObjects.add(p);
            }

        }
        updateMarkers(points, mapObjects);
    }

    private void addLine(List<GeoCoordinate> shape, List<MapPolyline> lines, TripPointModel point) {
        // For phone-use points a wider line (width 25) is added first, and then the width-15
        // speed-coloured line over the same two coordinates, so the phone colour shows as a border
        // around the speed line.
        if (point.usePhone()) {
            final MapPolyline phoneLine = new MapPolyline(new GeoPolyline(shape));
            phoneLine.setLineColor(ContextCompat.getColor(getContext(), R.color.trips_phone_line_color));
            phoneLine.setLineWidth(25);
            lines.add(phoneLine);
        }

        final MapPolyline line = new MapPolyline(new GeoPolyline(shape));
        final int lineColor = point.getSpeedColor();
        line.setLineColor(ContextCompat.getColor(getContext(), lineColor));
        line.setLineWidth(15);
        lines.add(line);
    }

    private void addMarker(List<MapMarker> markers, Image image, GeoCoordinate coord) {
        MapMarker marker = new MapMarker();
        marker.setCoordinate(coord);
        marker.setIcon(image);
        markers.add(marker);
    }

    private void updateMarkers(List<TripPointModel> points, List<MapObject> mapObjects) {
        // While the map is not ready nothing is drawn and shownMapObjects is kept. The map-ready
        // callback calls initMap again with the bound model.
        if (map != null) {
            //remove all old map Objects from map
            map.removeMapObjects(shownMapObjects);
            //add new map Object to map
            map.addMapObjects(mapObjects);
            // Recording the new objects lets the next call remove exactly what is on the map now,
            // so repeated binds do not stack routes.
            shownMapObjects = mapObjects;

            if (points.size() > 0) {
                // The map centres on the first point, moved south by 0.02 degrees; a start at
                // latitude 55.75 gives a centre of about 55.73.
                double lat = points.get(0).getLatitude();
                //for shift map according top tripInfoPanel
                lat -= 0.02f;
                double lon = points.get(0).getLongitude();
                // The third GeoCoordinate argument is the altitude. Animation.NONE moves the view
                // without a transition.
                map.setCenter(new GeoCoordinate(lat, lon, 5), Map.Animation.NONE);

                //use default Map Language by default
                map.setUseSystemLanguage();
            }
        }
    }

    private Image getImage(int drawableRes) {
        Image img = new Image();
        try {
            img.setImageResource(drawableRes);
        } catch (IOException e) {
            // A drawable that fails to load becomes an unchecked exception, so initMap fails at
            // once instead of drawing a marker with no icon.
            throw new RuntimeException(e);
        }
        return img;
    }


    private static class MyBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
        private View viewPager;
        private View rating;
        private View dotsLayout;

        public MyBottomSheetCallback(ViewPager viewPager, View rating, LinearLayout dotsLayout) {
            this.viewPager = viewPager;
            this.rating = rating;
            this.dotsLayout = dotsLayout;
        }

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {

        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            // A negative offset (sheet below its collapsed position) is treated as 0, which keeps
            // every alpha within 0..1.
            if (slideOffset < 0 ) slideOffset = 0;

            // The rating fades in as the sheet opens, and the pager and dots fade out by the same
            // amount; at offset 0.25 the rating is at 0.25 and the others at 0.75. A duration of 0
            // applies the value immediately on each slide event.
            rating
                    .animate()
                    .alpha(slideOffset)
                    .alpha(slideOffset)
                    .setDuration(0)
                    .start();

            viewPager
                    .animate()
                    .alpha(1 -slideOffset)
                    .alpha(1 - slideOffset)
                    .setDuration(0)
                    .start();
            dotsLayout
                    .animate()
                    .alpha(1-slideOffset)
                    .alpha(1 - slideOffset)
                    .setDuration(0)
                    .start();
        }
    }
}
