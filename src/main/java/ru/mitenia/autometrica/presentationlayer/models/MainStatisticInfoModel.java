/*
 * Mutable set of seven integer statistics (a discount, a rating and five levels), filled through
 * setters and read through getters. No ranges are checked.
 */
package ru.mitenia.autometrica.presentationlayer.models;

public class MainStatisticInfoModel {
    /**
     * Every field starts at 0 until set, so a value of 0 can mean either unset or a real zero.
     */
    private int discount;
    private int drivingLevel;
    private int drivingTimeLevel;
    private int mileageLevel;
    /**
     * Here rating is an int, unlike the float weeklyRating that
     * MainStatisticInfoWeeklyProgressModel pairs with this model.
     */
    private int rating;
    private int speedLevel;
    private int phoneLevel;

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public int getDrivingLevel() {
        return drivingLevel;
    }

    public void setDrivingLevel(int drivingLevel) {
        this.drivingLevel = drivingLevel;
    }

    public int getDrivingTimeLevel() {
        return drivingTimeLevel;
    }

    public void setDrivingTimeLevel(int drivingTimeLevel) {
        this.drivingTimeLevel = drivingTimeLevel;
    }

    public int getMileageLevel() {
        return mileageLevel;
    }

    public void setMileageLevel(int mileageLevel) {
        this.mileageLevel = mileageLevel;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public int getSpeedLevel() {
        return speedLevel;
    }

    public void setSpeedLevel(int speedLevel) {
        this.speedLevel = speedLevel;
    }

    public int getPhoneLevel() {
        return phoneLevel;
    }

    public void setPhoneLevel(int phoneLevel) {
        this.phoneLevel = phoneLevel;
    }
}
