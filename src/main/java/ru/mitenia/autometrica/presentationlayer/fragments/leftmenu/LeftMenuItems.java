/*
 * Maps the fragment currently shown to the key of the left-menu entry to highlight. Each key is a
 * string constant whose value equals its name. getMenuItemFromFragmentName matches the fragment's
 * getName result against exact strings.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.leftmenu;

import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment;

public class LeftMenuItems {

    public static final String LEFTMENU_MAIN = "LEFTMENU_MAIN";
    public static final String LEFTMENU_TRIPS = "LEFTMENU_TRIPS";
    public static final String LEFTMENU_DETAIL_TRIPS = "LEFTMENU_DETAIL_TRIPS";
    public static final String LEFTMENU_RESULTS = "LEFTMENU_RESULTS";
    public static final String LEFTMENU_CHALLENGES = "LEFTMENU_CHALLENGES";
    public static final String LEFTMENU_AWARDS = "LEFTMENU_AWARDS";
    public static final String LEFTMENU_CONTACT_AS = "LEFTMENU_CONTACT_AS";
    public static final String LEFTMENU_SETTINGS = "LEFTMENU_SETTINGS";
    public static final String LEFTMENU_SETTINGS_GUIDE = "LEFTMENU_SETTINGS_GUIDE";
    public static final String LEFTMENU_EXIT = "LEFTMENU_EXIT";

    /**
     * Example: a fragment whose getName returns "ChatScreenFragment" yields LEFTMENU_CONTACT_AS.
     * Any name without a case returns null, and LEFTMENU_EXIT is never returned because no case
     * maps to it. A null name throws NullPointerException, as any switch on a null String does.
     * Matching is exact, so if getName returns a different value the result becomes null unless
     * the case string is changed to match.
     */
    public static String getMenuItemFromFragmentName(BaseFragment fragment) {
        String menuItem = null;
        switch (fragment.getName()) {
            case "DashboardScreenFragment":
                menuItem = LEFTMENU_MAIN;
                break;
            case "MyTripsScreenFragment":
                menuItem = LEFTMENU_TRIPS;
                break;
            case "MyTripsDetailScreenFragment":
                menuItem = LEFTMENU_DETAIL_TRIPS;
                break;
            case "LeadearboardFragment":
                menuItem = LEFTMENU_RESULTS;
                break;
            case "ChallengesFragment":
                menuItem = LEFTMENU_CHALLENGES;
                break;
            case "RewardsFragment":
                menuItem = LEFTMENU_AWARDS;
                break;
            case "ChatScreenFragment":
                menuItem = LEFTMENU_CONTACT_AS;
                break;
            case "SettingsScreenFragment":
                menuItem = LEFTMENU_SETTINGS;
                break;
            case "SettingsGuideScreenFragment":
                menuItem = LEFTMENU_SETTINGS_GUIDE;
                break;
        }
        return menuItem;
    }
}
