/*
 * Holds one trip's addresses, start and end times, duration, distance, event figures, rating,
 * route points, type, origin flag and tips for the trip detail screen. Each value is a plain field
 * with a getter and a setter and no checks. Objects stay null and numbers zero until some code
 * sets them.
 */
package ru.mitenia.autometrica.presentationlayer.models;

import java.util.Date;
import java.util.List;

/**
 * A trip's figures, places and points for the detail screen, mapped from SDK track details.
 */
public class TripsDetailInfoModel {

    private String startAddress;
    private String endAddress;
    /**
     * Both dates are kept as the Date objects handed in, not copies, so a caller that changes one
     * after setting it changes the model as well.
     */
    private Date startDate;
    private Date endDate;
    private int time;
    private float distance;
    /**
     * accelerationCount and brakingCount are ints while speedCount and phoneCount are floats, and
     * the getter of speedCount gives it as a distance rather than a number of events.
     */
    private int accelerationCount;
    private float speedCount;
    private int brakingCount;
    private float phoneCount;
    private float rating;
    /**
     * Route points in the order the list holds them. The model keeps the caller's list itself, so
     * later edits to that list show through getPoints.
     */
    private List<TripPointModel> points;
    /**
     * Stored apart from type, and nothing here keeps the flag and the type in step.
     */
    private boolean originChanged;
    private TripType type;
    private String tripTips;

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    /**
     * Seconds.
     */
    public int getTime() {
        return time;
    }

    /**
     * Takes seconds, unlike TripsModel, whose duration is in minutes, so a value copied between
     * the two models needs converting.
     */
    public void setTime(int time) {
        this.time = time;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public int getAccelerationCount() {
        return accelerationCount;
    }

    public void setAccelerationCount(int accelerationCount) {
        this.accelerationCount = accelerationCount;
    }

    /**
     * Distance driven over the speed limit.
     */
    public float getSpeedCount() {
        return speedCount;
    }

    public void setSpeedCount(float speedCount) {
        this.speedCount = speedCount;
    }

    public int getBrakingCount() {
        return brakingCount;
    }

    public void setBrakingCount(int brakingCount) {
        this.brakingCount = brakingCount;
    }

    public float getPhoneCount() {
        return phoneCount;
    }

    public void setPhoneCount(float phoneCount) {
        this.phoneCount = phoneCount;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public List<TripPointModel> getPoints() {
        return points;
    }

    public void setPoints(List<TripPointModel> points) {
        this.points = points;
    }

    public boolean isOriginChanged() {
        return originChanged;
    }

    public void setOriginChanged(boolean originChanged) {
        this.originChanged = originChanged;
    }

    public TripType getType() {
        return type;
    }

    public void setType(TripType type) {
        this.type = type;
    }

    public String getTripTips() {
        return tripTips;
    }

    public void setTripTips(String tripTips) {
        this.tripTips = tripTips;
    }
}
