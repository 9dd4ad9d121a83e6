package ru.mitenia.autometrica.presentationlayer.activities;

import android.os.Bundle;

import javax.inject.Inject;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.domainlayer.providers.SessionDP;
import ru.mitenia.autometrica.domainlayer.usecase.SetMobileInfoUseCase;
import ru.mitenia.autometrica.presentationlayer.activities.drive.DrivePresenter;
import ru.mitenia.autometrica.presentationlayer.app.App;
import ru.mitenia.autometrica.presentationlayer.navigation.NavigationAssistant;

/**
 * The main host after login.
 */
public class MainAppActivity extends HostActivity {

    @Inject
    NavigationAssistant navigationAssistant;

    @Inject
    DrivePresenter drivePresenter;

    @Inject
    SetMobileInfoUseCase setMobileInfoUseCase;

    @Inject
    SessionDP sessionDP;

    // Push routing belongs to the main host's own work; until then no push carries extras.
    public static Bundle openChat() {
        return null;
    }

    public static Bundle openDetailTrack(String trackId) {
        return null;
    }

    public static Bundle openLeaderboard() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerActivityScreenComponent.builder()
                .activityScreenModule(new ActivityScreenComponent.ActivityScreenModule(this))
                .appComponent(App.get(this).getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        navigationAssistant.onStart();
    }

    @Override
    protected void onStop() {
        navigationAssistant.onStop();
        super.onStop();
    }
}
