/*
 * onCreate first builds an activity component and injects the navigation assistant and session.
 * Only on a fresh start does it pick the first screen. navigationAssistant is started and stopped
 * together with the activity.
 */
package ru.mitenia.autometrica.presentationlayer.activities;

import android.os.Bundle;

import javax.inject.Inject;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.domainlayer.providers.SessionDP;
import ru.mitenia.autometrica.presentationlayer.app.App;
import ru.mitenia.autometrica.presentationlayer.fragments.login.LoginScreenFragment;
import ru.mitenia.autometrica.presentationlayer.fragments.welcome.WelcomeScreenFragment;
import ru.mitenia.autometrica.presentationlayer.navigation.NavigationAssistant;

/**
 * The launcher: the main host when logged in, else the welcome pager on the first start and the
 * login screen after it or after a logout.
 */
public class MainActivity extends HostActivity {

    private static final String LOGOUT = "logout";

    @Inject
    NavigationAssistant navigationAssistant;

    @Inject
    SessionDP sessionDP;

    /**
     * Pass this bundle as the extras of openActivity, so that MainActivity opens straight on the
     * login screen.
     */
    public static Bundle createLogOutBundle() {
        Bundle bundle = new Bundle();
        bundle.putBoolean(LOGOUT, true);
        return bundle;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must finish before sessionDP is read below; otherwise the field would still be
        // null.
        DaggerActivityScreenComponent.builder()
                .activityScreenModule(new ActivityScreenComponent.ActivityScreenModule(this))
                .appComponent(App.get(this).getAppComponent())
                .build()
                .inject(this);
        // After recreation the fragment manager restores the previous screen, so choosing one
        // again would replace it.
        if (savedInstanceState != null) return;
        // The logout flag is checked before hasLogin, so the login screen still opens even if the
        // session still reports a login.
        if (getIntent().getBooleanExtra(LOGOUT, false)) {
            loadRootFragment(LoginScreenFragment.open(), false, false, false, false);
        } else if (sessionDP.hasLogin()) {
            // openActivity also finishes this activity, so the launcher does not stay on the back
            // stack.
            openActivity(MainAppActivity.class, null);
        } else if (sessionDP.isFirstStart()) {
            loadRootFragment(WelcomeScreenFragment.open(), false, false, false, false);
        } else {
            loadRootFragment(LoginScreenFragment.open(), false, false, false, false);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        navigationAssistant.onStart();
    }

    @Override
    protected void onStop() {
        // Stopped before super.onStop, in reverse order to onStart, where it is started after
        // super.onStart.
        navigationAssistant.onStop();
        super.onStop();
    }
}
