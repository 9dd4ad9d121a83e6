/*
 * Holds what one row of the trips list shows: id, day, start and end times as text, duration,
 * distance, start and end streets, rating, type, origin flag and whether the day header is hidden.
 * Values are stored as given, with no checks or conversion. Only hideDate changes a row's display
 * state, and it can only turn the header off.
 */
package ru.mitenia.autometrica.presentationlayer.models;

import java.util.Date;

/**
 * One row of the trips list, mapped from an SDK track.
 */
public class TripsModel {

    private String id;
    /**
     * The trip's day as a Date, kept by reference, while the start and end times beside it are
     * stored as ready-made strings.
     */
    private Date date;
    private String timeStart;
    private String timeEnd;
    /**
     * Minutes, whereas TripsDetailInfoModel keeps the trip time in seconds.
     */
    private int duraction;
    private float dist;
    private String streetStart;
    private String streetEnd;
    /**
     * A double here but a float in TripsDetailInfoModel, so copying a rating from this row to the
     * detail model narrows it.
     */
    private double rating;
    private TripType type;
    private boolean originChanged;
    /**
     * False for a new row. Only hideDate sets it, and no method sets it back, so a reused row
     * keeps its hidden date.
     */
    private boolean hideDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getTimeStart() {
        return timeStart;
    }

    public void setTimeStart(String timeStart) {
        this.timeStart = timeStart;
    }

    public String getTimeEnd() {
        return timeEnd;
    }

    public void setTimeEnd(String timeEnd) {
        this.timeEnd = timeEnd;
    }

    /**
     * Minutes.
     */
    public int getDuraction() {
        return duraction;
    }

    public void setDuraction(int duraction) {
        this.duraction = duraction;
    }

    public float getDist() {
        return dist;
    }

    public void setDist(float dist) {
        this.dist = dist;
    }

    public String getStreetStart() {
        return streetStart;
    }

    public void setStreetStart(String streetStart) {
        this.streetStart = streetStart;
    }

    public String getStreetEnd() {
        return streetEnd;
    }

    public void setStreetEnd(String streetEnd) {
        this.streetEnd = streetEnd;
    }

    public double getRating() {
        return rating;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public TripType getType() {
        return type;
    }

    public void setType(TripType type) {
        this.type = type;
    }

    public boolean isOriginChanged() {
        return originChanged;
    }

    public void setOriginChanged(boolean originChanged) {
        this.originChanged = originChanged;
    }

    public boolean isHideDate() {
        return hideDate;
    }

    /**
     * The row shows no date: the trip before it is on the same day.
     */
    public void hideDate() {
        // One-way switch: nothing here shows the date again, so rows whose order changes need
        // fresh models.
        hideDate = true;
    }
}
