/*
 * Shows the user's trips as a list that the presenter fills page by page, with pull-to-refresh and
 * an empty-state view. onCreateView sets up the toolbar and adapter, wires row taps to the detail
 * screen and subscribes to trip-type events. The presenter then pushes pages through bind, which
 * updates the adapter and toggles the empty view. Bus events patch matching rows in place, and the
 * subscription ends in onDestroy.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.mytrips;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import java.util.List;

import javax.inject.Inject;

import net.briritec.rxbus.Bus;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.datalayer.eventbus.QueriesBus;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment;
import ru.mitenia.autometrica.presentationlayer.fragments.core.MySimpleBaseAdapter;
import ru.mitenia.autometrica.presentationlayer.fragments.mytripsdetail.MyTripsDetailScreenFragment;
import ru.mitenia.autometrica.presentationlayer.models.NewTripTypeEventModel;
import ru.mitenia.autometrica.presentationlayer.models.TripsModel;
import ru.mitenia.autometrica.presentationlayer.utils.IToolbar;
import ru.mitenia.autometrica.presentationlayer.utils.ViewUtils;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class MyTripsScreenFragment extends BaseFragment<MyTripsPresenter> implements MyTripsView {

    @BindView(R.id.recyclerview) RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)SwipeRefreshLayout refreshLayout;
    @BindView(R.id.trips_empty_view) View empty;
    @Inject Bus bus;
    @Inject MyTripsTextFormat formatter;

    /**
     * Kept across view recreation: onCreateView builds it only when null, so already loaded rows
     * are reattached to the new RecyclerView.
     */
    private MyTripsAdapter adapter;
    private MySimpleBaseAdapter.OnClickListener<TripsModel> myTripsClickListener;
    /**
     * Held so a later onCreateView or onDestroy can unsubscribe the previous subscription before
     * another is made.
     */
    private Subscription tripTypeSubscription;

    public static MyTripsScreenFragment open() {
        MyTripsScreenFragment fragment = new MyTripsScreenFragment();

        return fragment;
    }

    @Override
    protected void onCreateView(View view, Bundle savedInstanceState) {
        IToolbar toolbar = getToolbar();
        toolbar.show();
        toolbar.setText(R.string.leftmenu_trips);
        toolbar.showHomeButton();

        if (adapter == null) adapter = new MyTripsAdapter(formatter);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        myTripsClickListener = new MySimpleBaseAdapter.OnClickListener<TripsModel>() {
            @Override
            public void click(TripsModel model) {
                // Only the model's id is passed to the detail screen.
                showFragment(MyTripsDetailScreenFragment.open(model.getId()));
            }
        };
        adapter.setOnClick(myTripsClickListener);

        // Runs after the adapter is attached, so presenter callbacks into bind or getScrollObs
        // find a non-null adapter.
        getPresenter().bindListener();

        refreshLayout.setOnRefreshListener(() -> getPresenter().refresh());

        // Sets the empty view from whatever rows the adapter already holds.
        updateViews();

        // A non-null Bundle means the fragment is being recreated; only then is a reload requested
        // here.
        if (savedInstanceState != null) {
            Log.d("TAG", "savedInstanceState != null onCreate");
            //иди с списком с начала
            getPresenter().refresh();
        }

        // Each trip-type event marks the matching rows as changed, also while the detail screen
        // covers this one. Errors and completion are ignored.
        if (tripTypeSubscription != null) tripTypeSubscription.unsubscribe();
        tripTypeSubscription = bus.subscribe(QueriesBus.NEW_TRIP_TYPE_QUEUE, new Observer<NewTripTypeEventModel>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(NewTripTypeEventModel newTripTypeEventModel) {
                refreshDriverIcon(newTripTypeEventModel);
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d("TAG", "savedInstanceState != null onSave");
    }

    @Override
    public void onDestroy() {
        // Stops bus callbacks once the fragment is gone, since onNext writes to the adapter.
        if (tripTypeSubscription != null) tripTypeSubscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Checks every row rather than stopping at the first match, so each row with the event's id
     * gets the new type and the changed flag. The flag makes MyTripsVH switch icons, and passing
     * the model as payload rebinds just that position.
     */
    private void refreshDriverIcon(NewTripTypeEventModel event){
        if(adapter != null){
            for(int i = 0; i < adapter.getItemCount(); i++){
                if(adapter.getItem(i).getId().equals(event.getID())){
                    adapter.getItem(i).setOriginChanged(true);
                    adapter.getItem(i).setType(event.getTripType());
                    adapter.notifyItemChanged(i,adapter.getItem(i));
                }
            }
        }
    }

    /**
     * The row count is the starting offset unless it has reached maxPage, then 0 is used: with
     * maxPage 20, 15 rows give 15, while 20 or 40 rows give 0.
     */
    @Override
    public Observable<Integer> getScrollObs(int maxPage) {
        int itemCount = adapter.getItemCount();
        if (itemCount >= maxPage) itemCount = 0;
        return ViewUtils.getScrollObservable(recyclerView, maxPage, itemCount);
    }

    @Override
    public void bind(List<TripsModel> items, boolean append) {
        // The append flag goes straight to the adapter; the empty view is recomputed after each
        // page.
        adapter.setItems(items, append);
        updateViews();
    }

    @Override
    public void updateViews() {
        if (adapter.isEmpty()) {
            empty.setVisibility(View.VISIBLE);
        }
        else {
            empty.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_mytripsscreen_fragment;
    }

    @Override
    public void handleError(Throwable e) {
        // Recomputes the empty view, so a failed load with no rows shows the empty state.
        super.handleError(e);
        updateViews();
    }

    @Override
    public void showProgress() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        refreshLayout.setRefreshing(false);
        super.hideProgress();
    }

    // Dagger 2 ----------------------------------------------------------------------------------
    @Override
    public void daggerInject() {
        // Builds a new screen component from the app component and injects into this fragment; bus
        // and formatter are read in onCreateView.
        DaggerMyTripsScreenComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }
}
