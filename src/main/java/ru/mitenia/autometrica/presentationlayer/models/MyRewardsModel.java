/*
 * Mutable holder for one reward's display data: title, subtitle, icon URL, info text and an icon
 * drawable that is already loaded.
 */
package ru.mitenia.autometrica.presentationlayer.models;

import android.graphics.drawable.Drawable;

public class MyRewardsModel {

    private String rewardTitle;
    private String rewardSubtitle;
    private String iconURL;
    private String infoText;

    /**
     * Stays null until setIconDrawable is called. Both this and iconURL may be set, and nothing
     * here chooses between them.
     */
    private Drawable iconDrawable;

    public String getRewardTitle() {
        return rewardTitle;
    }
    public void setRewardTitle(String rewardTitle) {
        this.rewardTitle = rewardTitle;
    }

    public String getRewardSubtitle() {
        return rewardSubtitle;
    }
    public void setRewardSubtitle(String rewardSubtitle) {
        this.rewardSubtitle = rewardSubtitle;
    }

    /**
     * The accessors for iconURL and infoText carry a Drivecoins suffix that the fields lack, so
     * callers must use these names to reach those two fields.
     */
    public String getIconURLDrivecoins() {
        return iconURL;
    }
    public void setIconURLDrivecoins(String iconURL) {
        this.iconURL = iconURL;
    }

    public String getInfoTextDrivecoins() {
        return infoText;
    }
    public void setInfoTextDrivecoins(String infoText) {
        this.infoText = infoText;
    }

    public Drawable getIconDrawable() {
        return iconDrawable;
    }
    public void setIconDrawable(Drawable drawable) {
        iconDrawable = drawable;
    }

}
