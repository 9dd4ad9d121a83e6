/*
 * Implements Analytics by turning each screen-open or success callback into a fixed event name
 * taken from Analytics.Screens or Analytics.EVENTS. Every method hands that name to the private
 * event helper, which writes it to the Android debug log and sends it to Amplitude's default
 * instance. The class holds no state, so its methods can be called in any order and any number of
 * times, and each call produces exactly one event.
 */
package ru.mitenia.autometrica.datalayer.analytics;

import android.util.Log;

import com.amplitude.api.Amplitude;

public class AmplitudeAnalytics implements Analytics {

    @Override
    public void openLogin() {
        event(Screens.SC_LOGIN);
    }

    @Override
    public void openRegistration() {
        event(Screens.SC_REGISTRATION);
    }

    @Override
    public void openDashboard() {
        event(Screens.SC_DASHBOARD);
    }

    @Override
    public void openManoeuvre() {
        event(Screens.SC_MANOEUVRE);
    }

    @Override
    public void openSpeeding() {
        event(Screens.SC_SPEEDING);
    }

    @Override
    public void openMileage() {
        event(Screens.SC_MILEAGE);
    }

    @Override
    public void openDriveTime() {
        event(Screens.SC_DRIVE_TIME);
    }

    @Override
    public void openPhone() {
        event(Screens.SC_PHONE);
    }

    @Override
    public void openEcall() {
        event(Screens.SC_ECALL);
    }

    /**
     * The trips screen is reported with the SC_TRIPS name, whose text speaks of a Tracks screen,
     * so dashboards show this screen under that wording.
     */
    @Override
    public void openTrips() {
        event(Screens.SC_TRIPS);
    }

    @Override
    public void openTripDetails() {
        event(Screens.SC_TRIP_DETAILS);
    }

    @Override
    public void openCommonLeaderboard() {
        event(Screens.SC_COMMON_LEADERBOARD);
    }

    @Override
    public void openChallenges() {
        event(Screens.SC_CHALLENGES);
    }

    @Override
    public void openChallengeDetail() {
        event(Screens.SC_CHALLENGE_DETAIL);
    }

    @Override
    public void openTeamLeaderboard() {
        event(Screens.SC_TEAM_LEADERBOARD);
    }

    @Override
    public void openTeams() {
        event(Screens.SC_TEAMS);
    }

    @Override
    public void openRewardsWallet() {
        event(Screens.SC_REWARDS_WALLET);
    }

    @Override
    public void openRewardsHistory() {
        event(Screens.SC_REWARDS_HISTORY);
    }

    @Override
    public void openHelp() {
        event(Screens.SC_HELP);
    }

    @Override
    public void openFAQ() {
        event(Screens.SC_FAQ);
    }

    @Override
    public void openAbout() {
        event(Screens.SC_ABOUT);
    }

    @Override
    public void openChat() {
        event(Screens.SC_CHAT);
    }

    /**
     * openSettings sends SC_SETTINGS, whose text names the My Account screen, so this is the event
     * to look for when counting settings visits.
     */
    @Override
    public void openSettings() {
        event(Screens.SC_SETTINGS);
    }

    /**
     * Success callbacks draw their names from EVENTS rather than Screens; their texts start with
     * "User" instead of "Open".
     */
    @Override
    public void loginSuccessful() {
        event(EVENTS.EV_LOGIN_SUCCESSFUL);
    }

    @Override
    public void logoutSuccessful() {
        event(EVENTS.EV_LOGOUT_SUCCESSFUL);
    }

    @Override
    public void registrationSuccessful() {
        event(EVENTS.EV_REGISTRATION_SUCCESSFUL);
    }

    @Override
    public void resetPasswordSuccessful() {
        event(EVENTS.EV_RESET_PASSWORD_SUCCESSFUL);
    }

    @Override
    public void changePasswordSuccessful() {
        event(EVENTS.EV_CHANGE_PASSWORD_SUCCESSFUL);
    }

    @Override
    public void openInvite() {
        event(Screens.SC_INVITE);
    }

    @Override
    public void openPasswordRecovery() {
        event(Screens.SC_PASS_RECOVERY);
    }

    @Override
    public void openChangePassword() {
        event(Screens.SC_PASS_CHANGE);
    }

    @Override
    public void openPolicyWeb() {
        event(Screens.SC_POLICY_WEB);
    }

    @Override
    public void openSettingsGuide() {
        event(Screens.SC_SETTINGS_GUIDE);
    }

    /**
     * Logs under the tag "TAG" before calling Amplitude.getInstance().logEvent. The event name is
     * the only data sent, with no properties attached. If the Amplitude call throws, the exception
     * reaches the caller, and through Analytics.Proxy it also stops the remaining servers.
     */
    private void event(String event){

        Log.d("TAG", "EVENT: " + event);

        Amplitude.getInstance().logEvent(event);

    }

}
