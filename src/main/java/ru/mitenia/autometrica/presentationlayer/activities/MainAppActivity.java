/*
 * onCreate injects the dependencies, then attaches the drive panel to its presenter and registers
 * the Wi-Fi and GPS receivers on every creation. The left menu, the first screen and the push
 * registration run only on a fresh start. onDestroy undoes the receivers and the presenter. The
 * drawer closes whenever a root screen loads, and it is the first target of back.
 */
package ru.mitenia.autometrica.presentationlayer.activities;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

import javax.inject.Inject;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.fragments.chat.ChatScreenFragment;
import ru.mitenia.autometrica.presentationlayer.fragments.dashboard.DashboardScreenFragment;
import ru.mitenia.autometrica.presentationlayer.fragments.lidearboard.LeadearboardFragment;
import ru.mitenia.autometrica.presentationlayer.fragments.mytripsdetail.MyTripsDetailScreenFragment;
import ru.mitenia.autometrica.domainlayer.providers.SessionDP;
import ru.mitenia.autometrica.domainlayer.usecase.SetMobileInfoUseCase;
import ru.mitenia.autometrica.presentationlayer.activities.drive.DrivePresenter;
import ru.mitenia.autometrica.presentationlayer.activities.drive.FakeDriveView;
import ru.mitenia.autometrica.presentationlayer.app.App;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment;
import ru.mitenia.autometrica.presentationlayer.fragments.leftmenu.LeftMenuScreenFragment;
import ru.mitenia.autometrica.presentationlayer.gcm.GcmManager;
import ru.mitenia.autometrica.presentationlayer.navigation.NavigationAssistant;
import ru.mitenia.autometrica.presentationlayer.receivers.GpsProviderReceiver;
import ru.mitenia.autometrica.presentationlayer.receivers.WifiReceiver;

import rx.Subscriber;

/**
 * The main host after login: toolbar, the screens' container, the left menu in a drawer and the
 * drive panel. The extras of its intent (openChat, openDetailTrack, openLeaderboard) name the
 * first screen.
 */
public class MainAppActivity extends HostActivity {

    /**
     * Extras key whose value is CHAT, DETAIL_TRACK or LEADERBOARD; openScreen switches on it.
     */
    private static final String SCREEN = "screen";
    /**
     * Read only when SCREEN is DETAIL_TRACK.
     */
    private static final String TRACK_ID = "track_id";
    private static final String CHAT = "chat";
    private static final String DETAIL_TRACK = "detail_track";
    private static final String LEADERBOARD = "leaderboard";

    @Inject
    NavigationAssistant navigationAssistant;

    @Inject
    DrivePresenter drivePresenter;

    @Inject
    SetMobileInfoUseCase setMobileInfoUseCase;

    @Inject
    SessionDP sessionDP;

    /**
     * These receivers are registered in onCreate and unregistered in onDestroy, so there is one
     * pair for each activity instance.
     */
    private final BroadcastReceiver wifiReceiver = new WifiReceiver();
    private final BroadcastReceiver gpsReceiver = new GpsProviderReceiver();

    public static Bundle openChat() {
        Bundle bundle = new Bundle();
        bundle.putString(SCREEN, CHAT);
        return bundle;
    }

    public static Bundle openDetailTrack(String trackId) {
        Bundle bundle = new Bundle();
        bundle.putString(SCREEN, DETAIL_TRACK);
        bundle.putString(TRACK_ID, trackId);
        return bundle;
    }

    public static Bundle openLeaderboard() {
        Bundle bundle = new Bundle();
        bundle.putString(SCREEN, LEADERBOARD);
        return bundle;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_app;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerActivityScreenComponent.builder()
                .activityScreenModule(new ActivityScreenComponent.ActivityScreenModule(this))
                .appComponent(App.get(this).getAppComponent())
                .build()
                .inject(this);

        // The presenter gets a view wrapping the drive panel and keeps it until detachView in
        // onDestroy.
        drivePresenter.attachView(new FakeDriveView(findViewById(R.id.drive_panel), this));
        // Registration happens before the early return below, so a recreated activity also
        // registers both receivers, and the unregister calls in onDestroy always have a match.
        registerReceiver(wifiReceiver, new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION));
        registerReceiver(gpsReceiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));

        // On recreation the fragment manager brings back the menu and the screens, and the device
        // info is not sent again.
        if (savedInstanceState != null) return;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.left_menu, LeftMenuScreenFragment.open())
                .commit();
        openScreen(getIntent().getExtras());
        // Runs only on a fresh creation, not after the activity is recreated.
        sendMobileInfo();
    }

    /**
     * Shows the screen named by the extras as the root screen, the dashboard when none is named.
     */
    private void openScreen(Bundle extras) {
        // Null extras or a missing key give "", which goes to the dashboard and avoids a switch on
        // null. For example, openChat() puts "chat", which opens ChatScreenFragment.
        String screen = extras == null ? "" : extras.getString(SCREEN, "");
        switch (screen) {
            case CHAT:
                loadRootFragment(ChatScreenFragment.open(), false, false, false, false);
                break;
            case DETAIL_TRACK:
                // If the extras carry no TRACK_ID, getString returns null, and the screen is
                // opened with that null.
                loadRootFragment(MyTripsDetailScreenFragment.open(extras.getString(TRACK_ID)), false, false, false, false);
                break;
            case LEADERBOARD:
                loadRootFragment(LeadearboardFragment.open(), false, false, false, false);
                break;
            default:
                loadRootFragment(DashboardScreenFragment.open(), false, false, false, false);
                break;
        }
    }

    /**
     * Registers for push messages and sends the token with the device info to the app server and
     * the chat.
     */
    private void sendMobileInfo() {
        // Nothing follows on either callback. The subscriber reacts to no event, so the screen
        // stays the same whether sending the token succeeds or fails.
        GcmManager.getInstance().register(this, new GcmManager.GcmStatus() {
            @Override
            public void onSuccess(String regId) {
                setMobileInfoUseCase.setUuid(regId).execute(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Void aVoid) {
                    }
                });
            }

            @Override
            public void onError(String errorMsg) {
            }
        });
    }

    /**
     * Shuts the drawer with no animation before the replace, so a choice made from the menu leaves
     * the drawer closed on the new screen.
     */
    @Override
    public void loadRootFragment(BaseFragment fragment, boolean addTabSwitchedEvent,
                                 boolean addBackSystemEvent, boolean shouldSaveState, boolean isAnimated) {
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START, false);
        super.loadRootFragment(fragment, addTabSwitchedEvent, addBackSystemEvent, shouldSaveState, isAnimated);
    }

    /**
     * On a root screen the home button opens the menu; deeper it goes back.
     */
    @Override
    protected void onHome() {
        // An empty back stack means a root screen, because loadRootFragment pops every entry.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            ((DrawerLayout) findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        } else {
            back();
        }
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // An open drawer is closed first, so back leaves the screen only once the drawer is shut.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START, false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Listens before the screens start, so the status of their first responses is not missed.
     */
    @Override
    protected void onStart() {
        navigationAssistant.onStart();
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Stopped before super.onStop, matching onStart, which starts listening ahead of the
        // screens.
        navigationAssistant.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Both receivers were registered in every onCreate, so these calls always have a matching
        // registration.
        unregisterReceiver(gpsReceiver);
        unregisterReceiver(wifiReceiver);
        drivePresenter.detachView();
        super.onDestroy();
    }
}
