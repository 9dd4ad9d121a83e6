/*
 * Mutable holder for a rewards screen: a current balance, a list of MyRewardsModel entries, and
 * exactly three reward slots. Each slot is spread over parallel fields for its title, drivecoins
 * value and icon. Every member is a plain getter or setter with no checks, so any field stays null
 * until set, and callers must fill all three fields of a slot to keep it consistent. Balance and
 * coin values are held as display text, so no arithmetic or formatting happens here.
 */
package ru.mitenia.autometrica.presentationlayer.models;

import android.graphics.drawable.Drawable;

import java.util.List;

public class RewardsModel {

    /**
     * Stored and returned as the same reference, so changes made through the list passed to the
     * setter show up through the getter.
     */
    private List<MyRewardsModel> myRewardsModelList;
    /**
     * Kept as text; the setter's string comes back unchanged, so any formatting must happen before
     * it is stored.
     */
    private String currentBalance;

    /**
     * The slots are fixed first, second and third fields rather than an indexed collection, so a
     * fourth reward needs new fields and accessors in all three groups.
     */
    private String firstRewardTitle;
    private String secondRewardTitle;
  private String thirdRewardTitle;

    private String firstRewardDrivecoinsValue;
    private String secondRewardDrivecoinsValue;
    private String thirdRewardDrivecoinsValue;

    /**
     * Icons are held as already loaded Drawable objects rather than resource ids, so whoever fills
     * the model must have resolved them first.
     */
    private Drawable iconFirstDrawable;
    private Drawable iconSecondDrawable;
    private Drawable iconThirdDrawable;

    public String getCurrentBalance() {
        return currentBalance;
    }

    public void setCurrentBalance(String currentBalance) {
        this.currentBalance = currentBalance;
    }

    public String getFirstRewardTitle() {
        return firstRewardTitle;
    }

    public void setFirstRewardTitle(String firstRewardTitle) {
        this.firstRewardTitle = firstRewardTitle;
    }

    public String getSecondRewardTitle() {
        return secondRewardTitle;
    }

    public void setSecondRewardTitle(String secondRewardTitle) {
        this.secondRewardTitle = secondRewardTitle;
    }

    public String getThirdRewardTitle() {
        return thirdRewardTitle;
    }

    public void setThirdRewardTitle(String thirdRewardTitle) {
        this.thirdRewardTitle = thirdRewardTitle;
    }

    public String getFirstRewardDrivecoinsValue() {
        return firstRewardDrivecoinsValue;
    }

    public void setFirstRewardDrivecoinsValue(String firstRewardDrivecoinsValue) {
        this.firstRewardDrivecoinsValue = firstRewardDrivecoinsValue;
    }

    public String getSecondRewardDrivecoinsValue() {
        return secondRewardDrivecoinsValue;
    }

    public void setSecondRewardDrivecoinsValue(String secondRewardDrivecoinsValue) {
        this.secondRewardDrivecoinsValue = secondRewardDrivecoinsValue;
    }

    public String getThirdRewardDrivecoinsValue() {
        return thirdRewardDrivecoinsValue;
    }

    public void setThirdRewardDrivecoinsValue(String thirdRewardDrivecoinsValue) {
        this.thirdRewardDrivecoinsValue = thirdRewardDrivecoinsValue;
    }

    public Drawable getIconFirstDrawable() {
        return iconFirstDrawable;
    }

    public void setIconFirstDrawable(Drawable iconFirstDrawable) {
        this.iconFirstDrawable = iconFirstDrawable;
    }

    public Drawable getIconSecondDrawable() {
        return iconSecondDrawable;
    }

    public void setIconSecondDrawable(Drawable iconSecondDrawable) {
        this.iconSecondDrawable = iconSecondDrawable;
    }

    public Drawable getIconThirdDrawable() {
        return iconThirdDrawable;
    }

    public void setIconThirdDrawable(Drawable iconThirdDrawable) {
        this.iconThirdDrawable = iconThirdDrawable;
    }

    public List<MyRewardsModel> getMyRewardsModelList() {
        return myRewardsModelList;
    }

    public void setMyRewardsModelList(List<MyRewardsModel> myRewardsModelList) {
        this.myRewardsModelList = myRewardsModelList;
    }
}
