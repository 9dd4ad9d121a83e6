/*
 * Fragment for the side menu. daggerInject builds its component from AppComponent alone, and
 * onCreateView attaches one click listener to each child of the menu radio group. Each click is
 * routed by view id either to a screen opened with showRootFragment or to the presenter's logout.
 * The presenter sends data back through setUserName, hideOffice, setVersion and setActiveMenuItem.
 * Public onClick methods cover entries outside the radio group: one opens the office screen, two
 * log analytics events.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.leftmenu;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.fragments.chat.ChatScreenFragment;
import ru.mitenia.autometrica.presentationlayer.fragments.dashboard.DashboardScreenFragment;
import ru.mitenia.autometrica.presentationlayer.fragments.lidearboard.LeadearboardFragment;
import ru.mitenia.autometrica.presentationlayer.fragments.mytrips.MyTripsScreenFragment;
import ru.mitenia.autometrica.presentationlayer.fragments.office.OfficeScreenFragment;
import ru.mitenia.autometrica.presentationlayer.fragments.rewards.RewardsFragment;
import ru.mitenia.autometrica.presentationlayer.fragments.settings.SettingsScreenFragment;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment;

/**
 * The drawer menu of the main host: the user's name, one item per screen, exit, and the version.
 * An item opens its screen as the host's root screen.
 */
public class LeftMenuScreenFragment extends BaseFragment<LeftMenuPresenter> implements LeftMenuView {

    /**
     * Views of the menu layout; the clickable menu entries are the children of menuRadioGroup
     * wired in onCreateView.
     */
    TextView userNameView;
    View officeView;
    TextView versionView;
    RadioGroup menuRadioGroup;
    RadioButton dashboardItem;
    RadioButton tripsItem;
    RadioButton leaderboardItem;
    RadioButton challengesItem;
    RadioButton awardsItem;
    RadioButton chatItem;
    RadioButton settingsItem;
    RadioButton settingsGuideItem;
    RadioButton logoutItem;

    /**
     * Takes no arguments; the menu gets everything it shows from the presenter.
     */
    public static LeftMenuScreenFragment open() {
        return new LeftMenuScreenFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_leftmenuscreen_fragment;
    }

    @Override
    public void daggerInject() {
        DaggerLeftMenuScreenComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void onCreateView(View view, Bundle savedInstanceState) {
        // A listener on each child rather than one on the group means a click on the item already
        // checked still opens its screen again. Example: tapping the checked dashboard item calls
        // showRootFragment with a new dashboard fragment.
        for (int i = 0; i < menuRadioGroup.getChildCount(); i++) {
            menuRadioGroup.getChildAt(i).setOnClickListener(item -> onClickMenuItem(item.getId()));
        }
    }

    /**
     * Opens the screen that LeftMenuItems names for the item.
     */
    private void onClickMenuItem(int itemId) {
        // An id with no case here leaves the click without effect.
        switch (itemId) {
            case R.id.leftmenu_main:
                showRootFragment(DashboardScreenFragment.open());
                break;
            case R.id.leftmenu_trips:
                showRootFragment(MyTripsScreenFragment.open());
                break;
            case R.id.leftmenu_results:
                showRootFragment(LeadearboardFragment.open());
                break;
            case R.id.leftmenu_awards:
                showRootFragment(RewardsFragment.open());
                break;
            case R.id.leftmenu_contact_as:
                showRootFragment(ChatScreenFragment.open());
                break;
            case R.id.leftmenu_settings:
                showRootFragment(SettingsScreenFragment.open());
                break;
            case R.id.leftmenu_exit:
                // Exit opens no screen; what logging out does is left to the presenter.
                getPresenter().logout();
                break;
        }
    }

    /**
     * Opens the office screen as the new root, the same way the menu items do.
     */
    public void onClickNearestDepartment() {
        showRootFragment(OfficeScreenFragment.open());
    }

    public void onClickEcall() {
        // Reads the presenter's analytics field directly; LeftMenuPresenter_MembersInjector sets
        // it, so this works only after daggerInject.
        getPresenter().analytics.openEcall();
    }

    public void onClickNav() {
    }

    public void onClickAbout() {
        getPresenter().analytics.openAbout();
    }

    @Override
    public void setUserName(String userName) {
        userNameView.setText(userName);
    }

    @Override
    public void hideOffice() {
        // GONE rather than INVISIBLE, so the office entry also gives up its space in the layout.
        officeView.setVisibility(View.GONE);
    }

    @Override
    public void setVersion(String currentAppVersion) {
        versionView.setText(currentAppVersion);
    }

    /**
     * Checks the item of the screen now shown; other screens leave the check as it is.
     */
    @Override
    public void setActiveMenuItem(String currentScreen) {
        // A switch on a String compares with equals, so a null currentScreen throws
        // NullPointerException.
        switch (currentScreen) {
            case LeftMenuItems.LEFTMENU_MAIN:
                dashboardItem.setChecked(true);
                break;
            case LeftMenuItems.LEFTMENU_TRIPS:
            // The trip list and a trip's detail both check the same trips item.
            case LeftMenuItems.LEFTMENU_DETAIL_TRIPS:
                tripsItem.setChecked(true);
                break;
            case LeftMenuItems.LEFTMENU_RESULTS:
                leaderboardItem.setChecked(true);
                break;
            case LeftMenuItems.LEFTMENU_CHALLENGES:
                challengesItem.setChecked(true);
                break;
            case LeftMenuItems.LEFTMENU_AWARDS:
                awardsItem.setChecked(true);
                break;
            case LeftMenuItems.LEFTMENU_CONTACT_AS:
                chatItem.setChecked(true);
                break;
            case LeftMenuItems.LEFTMENU_SETTINGS:
                settingsItem.setChecked(true);
                break;
            case LeftMenuItems.LEFTMENU_SETTINGS_GUIDE:
                settingsGuideItem.setChecked(true);
                break;
        }
    }
}
