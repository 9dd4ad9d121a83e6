/*
 * Defines the analytics callbacks the app reports, one for each tracked screen opening and one for
 * each successful account action. The event-name texts live in the nested Screens and EVENTS
 * holders, and Proxy fans every callback out to a list of other Analytics implementations. A new
 * callback has to be declared here and then implemented in Proxy and in every implementing class,
 * or those classes stop compiling. Proxy must also forward the new call, or its servers will never
 * receive it.
 */
package ru.mitenia.autometrica.datalayer.analytics;

import java.util.ArrayList;
import java.util.List;

public interface Analytics {

    /**
     * The fields carry no access modifier, so only classes in this package can read them. They are
     * compile-time constants, so their values are inlined wherever they are used. Each text ends
     * in "Android", which keeps these events apart in a shared analytics project.
     */
    final class Screens {
        final static String SC_LOGIN = "Open Login screen Android";
        final static String SC_REGISTRATION = "Open Registration screen Android";
        final static String SC_DASHBOARD = "Open Dashboard screen Android";
        final static String SC_MANOEUVRE = "Open Maneuvres screen Android";
        final static String SC_SPEEDING = "Open Speeding screen Android";
        final static String SC_MILEAGE = "Open Mileage screen Android";
        final static String SC_DRIVE_TIME = "Open Drive Time screen Android";
        final static String SC_PHONE = "Open Phone screen Android";
        final static String SC_ECALL = "Open Ecall screen Android";

        /**
         * The trips-related names use "Track" wording even though the fields and callbacks say
         * trips.
         */
        final static String SC_TRIPS = "Open Tracks screen Android";
        final static String SC_TRIP_DETAILS = "Open Track Details screen Android";
        final static String SC_COMMON_LEADERBOARD = "Open Leaderboard screen Android";
        final static String SC_CHALLENGES = "Open Challenges screen Android";
        final static String SC_CHALLENGE_DETAIL = "Open Challenge Detail screen Android";
        final static String SC_TEAM_LEADERBOARD = "Open Team Leaderboard screen Android";
        final static String SC_TEAMS = "Open Teams screen Android";
        final static String SC_REWARDS_WALLET = "Open Rewards Wallet screen Android";
        final static String SC_REWARDS_HISTORY = "Open Rewards History screen Android";

        final static String SC_HELP = "Open Help screen Android";
        final static String SC_FAQ = "Open FAQ screen Android";
        final static String SC_ABOUT = "Open About screen Android";
        final static String SC_CHAT = "Open Chat screen Android";
        /**
         * SC_SETTINGS carries the My Account screen text, not a Settings text.
         */
        final static String SC_SETTINGS = "Open My Account screen Android";
        final static String SC_INVITE = "Open Invite screen Android";
        final static String SC_PASS_RECOVERY = "Open Password Recovery screen Android";
        final static String SC_PASS_CHANGE = "Open Change Password screen Android";
        final static String SC_POLICY_WEB = "Open Policy Web screen Android";
        final static String SC_SETTINGS_GUIDE = "Open Settings Guide screen Android";
    }
    /**
     * Names for account actions that completed successfully, sent by the matching *Successful
     * callbacks.
     */
    final class EVENTS {
        final static String EV_LOGIN_SUCCESSFUL = "User Login Successful Android";
        final static String EV_LOGOUT_SUCCESSFUL = "User Logout Successful Android";
        final static String EV_REGISTRATION_SUCCESSFUL = "User Registration Successful Android";
        final static String EV_RESET_PASSWORD_SUCCESSFUL = "User Reset/Recovery Password Successful Android";
        final static String EV_CHANGE_PASSWORD_SUCCESSFUL = "User Change Password Successful Android";
    }

    /**
     * Composite that forwards every callback, unchanged, to each registered server in the order it
     * was added. With no servers added, every call does nothing. Adding the same server twice
     * makes it receive each event twice. If one server throws, the loop stops there, and later
     * servers miss that event.
     */
    class Proxy implements Analytics {

        /**
         * Mutable list that starts empty and grows only through addServer; nothing ever removes
         * entries.
         */
        private List<Analytics> servers = new ArrayList<>();

        /**
         * Accepts any value, including null. A null entry makes the next forwarded call throw a
         * NullPointerException when the loop reaches it.
         */
        public void addServer(Analytics server) {
            servers.add(server);
        }

        @Override
        public void openRegistration() {
            // Like every method below, this iterates the list directly. Adding a server while a
            // call is looping over the list can make the ArrayList iterator throw
            // ConcurrentModificationException.
            for (Analytics server : servers) {
                server.openRegistration();
            }
        }

        @Override
        public void openPasswordRecovery() {
            for (Analytics server : servers) {
                server.openPasswordRecovery();
            }
        }

        @Override
        public void openChangePassword() {
            for (Analytics server : servers) {
                server.openChangePassword();
            }
        }

        @Override
        public void openPolicyWeb() {
            for (Analytics server : servers) {
                server.openPolicyWeb();
            }
        }

        @Override
        public void openSettingsGuide() {
            for (Analytics server : servers) {
                server.openSettingsGuide();
            }
        }

        @Override
        public void openChat() {
            for (Analytics server : servers) {
                server.openChat();
            }
        }

        @Override
        public void openSettings() {
            for (Analytics server : servers) {
                server.openSettings();
            }
        }

        @Override
        public void openInvite() {
            for (Analytics server : servers) {
                server.openInvite();
            }
        }

        /**
         * Account-action callbacks are forwarded exactly like the screen callbacks, with no extra
         * data.
         */
        @Override
        public void loginSuccessful() {
            for (Analytics server : servers) {
                server.loginSuccessful();
            }
        }

        @Override
        public void logoutSuccessful() {
            for (Analytics server : servers) {
                server.logoutSuccessful();
            }
        }

        @Override
        public void registrationSuccessful() {
            for (Analytics server : servers) {
                server.registrationSuccessful();
            }
        }

        @Override
        public void resetPasswordSuccessful() {
            for (Analytics server : servers) {
                server.resetPasswordSuccessful();
            }
        }

        @Override
        public void changePasswordSuccessful() {
            for (Analytics server : servers) {
                server.changePasswordSuccessful();
            }
        }

        /**
         * The remaining overrides cover the main screens and follow the same
         * forward-to-each-server loop.
         */
        @Override
        public void openLogin() {
            for (Analytics server : servers) {
                server.openLogin();
            }
        }

        @Override
        public void openDashboard() {
            for (Analytics server : servers) {
                server.openDashboard();
            }
        }

        @Override
        public void openManoeuvre() {
            for (Analytics server : servers) {
                server.openManoeuvre();
            }
        }

        @Override
        public void openSpeeding() {
            for (Analytics server : servers) {
                server.openSpeeding();
            }
        }

        @Override
        public void openMileage() {
            for (Analytics server : servers) {
                server.openMileage();
            }
        }

        @Override
        public void openDriveTime() {
            for (Analytics server : servers) {
                server.openDriveTime();
            }
        }

        @Override
        public void openPhone() {
            for (Analytics server : servers) {
                server.openPhone();
            }
        }

        @Override
        public void openEcall() {
            for (Analytics server : servers) {
                server.openEcall();
            }
        }

        @Override
        public void openTrips() {
            for (Analytics server : servers) {
                server.openTrips();
            }
        }

        @Override
        public void openTripDetails() {
            for (Analytics server : servers) {
                server.openTripDetails();
            }
        }

        @Override
        public void openCommonLeaderboard() {
            for (Analytics server : servers) {
                server.openCommonLeaderboard();
            }
        }

        @Override
        public void openChallenges() {
            for (Analytics server : servers) {
                server.openChallenges();
            }
        }

        @Override
        public void openChallengeDetail() {
            for (Analytics server : servers) {
                server.openChallengeDetail();
            }
        }

        @Override
        public void openTeamLeaderboard() {
            for (Analytics server : servers) {
                server.openTeamLeaderboard();
            }
        }

        @Override
        public void openTeams() {
            for (Analytics server : servers) {
                server.openTeams();
            }
        }

        @Override
        public void openRewardsWallet() {
            for (Analytics server : servers) {
                server.openRewardsWallet();
            }
        }

        @Override
        public void openRewardsHistory() {
            for (Analytics server : servers) {
                server.openRewardsHistory();
            }
        }

        @Override
        public void openHelp() {
            for (Analytics server : servers) {
                server.openHelp();
            }
        }

        @Override
        public void openFAQ() {
            for (Analytics server : servers) {
                server.openFAQ();
            }
        }

        @Override
        public void openAbout() {
            for (Analytics server : servers) {
                // Each override calls the method of the same name on the server, so a mismatch
                // here would report the wrong event.
                server.openAbout();
            }
        }
    }

    /**
     * Screen-open callbacks take no arguments; an implementation decides the event text itself,
     * for example from Screens.
     */
    void openRegistration();

    void openPasswordRecovery();

    void openChangePassword();

    void openPolicyWeb();

    void openSettingsGuide();

    void openChat();

    void openSettings();

    void openInvite();

    /**
     * Called only after an account action has succeeded; they map to the EVENTS names in
     * AmplitudeAnalytics.
     */
    void loginSuccessful();

    void logoutSuccessful();

    void registrationSuccessful();

    void resetPasswordSuccessful();

    void changePasswordSuccessful();


    /**
     * Core screen callbacks; their order here has no effect on how events are sent.
     */
    void openLogin();

    void openDashboard();

    void openManoeuvre();

    void openSpeeding();

    void openMileage();

    void openDriveTime();

    void openPhone();

    void openEcall();

    void openTrips();

    void openTripDetails();

    void openCommonLeaderboard();

    void openChallenges();

    void openChallengeDetail();

    void openTeamLeaderboard();

    void openTeams();

    void openRewardsWallet();

    void openRewardsHistory();

    void openHelp();

    void openFAQ();

    /**
     * Last callback; Proxy and AmplitudeAnalytics override every method declared above.
     */
    void openAbout();
}
