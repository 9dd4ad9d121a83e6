/*
 * Fragment for the dashboard. daggerInject builds its component and fills the presenter and the
 * text formatter. onCreateView then sets the toolbar, wires five category items to their statistic
 * screens, handles tracking permissions and starts the load. Results return through the
 * DashboardView callbacks: bind for the levels and weekly progress, and bindLastTrip for the last
 * trip. Permission handling is split in two: enableTrackingWhenGranted either enables tracking at
 * once or raises a request, and onRequestPermissionsResult enables it after the user answers.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.dashboard;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import javax.inject.Inject;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.customviews.CircleProgressBar;
import ru.mitenia.autometrica.presentationlayer.customviews.DashboardProgressItem;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment;
import ru.mitenia.autometrica.presentationlayer.fragments.statisticinfo.StatisticInfoScreenComponent;
import ru.mitenia.autometrica.presentationlayer.fragments.statisticinfo.StatisticInfoScreenFragment;
import ru.mitenia.autometrica.presentationlayer.fragments.statisticinfo.StatisticInfoType;
import ru.mitenia.autometrica.presentationlayer.models.MainStatisticInfoModel;
import ru.mitenia.autometrica.presentationlayer.models.MainStatisticInfoWeeklyProgressModel;
import ru.mitenia.autometrica.presentationlayer.models.TripsModel;
import ru.mitenia.autometrica.presentationlayer.utils.PermsUtils;

/**
 * The main screen: the rating, the weekly progress, one level per statistic type (each opens its
 * statistic screen) and the last trip. Tracking is enabled once the SDK's permissions are granted.
 */
public class DashboardScreenFragment extends BaseFragment<DashboardPresenter> implements DashboardView {

    /**
     * Request code sent with the tracking permission request.
     */
    private static final int REQUEST_TRACKING = 1;
    /**
     * All four are requested together even when only some are missing, so the result array covers
     * the whole set.
     */
    private static final String[] TRACKING_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @BindView(R.id.dashboard_rating)
    CircleProgressBar ratingView;
    @BindView(R.id.dashboard_weekly_progress)
    CircleProgressBar weeklyProgressView;
    @BindView(R.id.dashboard_maneuver)
    DashboardProgressItem maneuverItem;
    @BindView(R.id.dashboard_speeding)
    DashboardProgressItem speedingItem;
    @BindView(R.id.dashboard_mileage)
    DashboardProgressItem mileageItem;
    @BindView(R.id.dashboard_drivingtime)
    DashboardProgressItem drivingTimeItem;
    @BindView(R.id.dashboard_phone)
    DashboardProgressItem phoneItem;
    @BindView(R.id.dashboard_last_trip)
    TextView lastTripView;

    /**
     * Set by the members injector during daggerInject; bindLastTrip needs it before the first trip
     * arrives.
     */
    @Inject
    DashboardTextFormatter textFormatter;

    /**
     * Takes no arguments, so the new fragment carries no state and loads everything again in
     * onCreateView.
     */
    public static DashboardScreenFragment open() {
        return new DashboardScreenFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_dashboard_fragment;
    }

    @Override
    public void daggerInject() {
        // Dagger cannot build the statistic module itself because it takes the activity, so the
        // module must be passed to the builder; leaving it out makes build() fail.
        DaggerDashboardScreenComponent.builder()
                .appComponent(getAppComponent())
                .statisticInfoScreenModule(new StatisticInfoScreenComponent.StatisticInfoScreenModule(getActivity()))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreateView(View view, Bundle savedInstanceState) {
        // Clearing first removes whatever was set on the toolbar before the dashboard title is
        // applied.
        getToolbar().clear();
        getToolbar().setText(R.string.dashboard_title);
        // Each item gets its subtitle and a click target here; its level value arrives later
        // through bind.
        bindCategory(maneuverItem, R.string.main_stat_rating_subtitle_maneuver, StatisticInfoType.MANEUVER);
        bindCategory(speedingItem, R.string.main_stat_rating_subtitle_speeding, StatisticInfoType.SPEEDING);
        bindCategory(mileageItem, R.string.main_stat_rating_subtitle_mileage, StatisticInfoType.MILEAGE);
        bindCategory(drivingTimeItem, R.string.main_stat_rating_subtitle_drivingtime, StatisticInfoType.DRIVINGTIME);
        bindCategory(phoneItem, R.string.main_stat_rating_subtitle_phone, StatisticInfoType.PHONE);
        // Enabling first gives the SDK the device id the dashboard is loaded with.
        enableTrackingWhenGranted();
        // loadData runs even when permissions were just requested, so this first load can start
        // before tracking is enabled.
        getPresenter().loadData();
    }

    private void bindCategory(DashboardProgressItem item, @StringRes int title, StatisticInfoType type) {
        item.setItem(title);
        // The lambda captures the item's type, so each item opens its own statistic screen, with a
        // new fragment built on every click.
        item.setOnClickListener(v -> showFragment(StatisticInfoScreenFragment.open(type)));
    }

    /**
     * The SDK can be enabled only with all four permissions.
     */
    private void enableTrackingWhenGranted() {
        // Stops at the first missing permission and asks for the whole set in one request.
        // Example: with only storage missing, the loop returns at READ_EXTERNAL_STORAGE and
        // enableTracking is not called here.
        for (String permission : TRACKING_PERMISSIONS) {
            if (!PermsUtils.hasPermission(getContext(), permission)) {
                requestPermissions(TRACKING_PERMISSIONS, REQUEST_TRACKING);
                return;
            }
        }
        getPresenter().enableTracking();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Tracking is enabled only when checkPermissionsGranted accepts the grant array; otherwise
        // nothing happens and the user is not asked again until onCreateView runs again.
        if (PermsUtils.checkPermissionsGranted(grantResults)) {
            getPresenter().enableTracking();
        }
    }

    @Override
    public void bind(MainStatisticInfoWeeklyProgressModel model) {
        // Rating and weekly progress go to the two circle bars as numbers, while the five levels
        // are shown as text converted with String.valueOf.
        MainStatisticInfoModel levels = model.mainStatisticInfoModel;
        ratingView.setProgress(levels.getRating());
        weeklyProgressView.setProgress(model.weeklyRating);
        maneuverItem.setProgress(String.valueOf(levels.getDrivingLevel()));
        speedingItem.setProgress(String.valueOf(levels.getSpeedLevel()));
        mileageItem.setProgress(String.valueOf(levels.getMileageLevel()));
        drivingTimeItem.setProgress(String.valueOf(levels.getDrivingTimeLevel()));
        phoneItem.setProgress(String.valueOf(levels.getPhoneLevel()));
    }

    /**
     * The trip's start and end places stand in the text's two middle fields.
     */
    @Override
    public void bindLastTrip(TripsModel trip) {
        // Reads four values from trip, so a null trip throws NullPointerException here; the
        // formatter builds the displayed text.
        lastTripView.setText(textFormatter.getInfoText(trip.getDate(), trip.getStreetStart(), trip.getStreetEnd(), trip.getRating()));
    }
}
