/*
 * Holds one office's address, metro name and number, coordinates, emails, working hours in raw and
 * parsed form, phones and a distance, all reached through plain getters and setters with no checks
 * or derived values.
 */
package ru.mitenia.autometrica.presentationlayer.models;

import java.util.List;
import java.util.Map;

/**
 * An office as the screens show it; stored in the preferences as JSON, so it keeps plain fields.
 */
public class OfficeModel {

    private String streetTitle;
    private String cityTitle;
    private String metro;
    private int metroColor;
    /**
     * The office coordinates are floats, while the two fields for the user's own position are
     * doubles.
     */
    private float longitude;
    private float latitude;
    private List<String> emails;
    /**
     * Working hours are held twice, as the raw map and as the parsed OfficeWorkTime list; nothing
     * here keeps the two in step, so both must be set.
     */
    private Map<String, String> rawWorkTime;
    private List<String> rawPhones;
    private List<OfficeWorkTime> worksTime;
    /**
     * dist is only stored; nothing in this class computes it from the office and user positions.
     */
    private float dist;
    private double myLatitude;
    private double myLongitude;

    public String getStreetTitle() {
        return streetTitle;
    }

    public void setStreetTitle(String streetTitle) {
        this.streetTitle = streetTitle;
    }

    public String getCityTitle() {
        return cityTitle;
    }

    public void setCityTitle(String cityTitle) {
        this.cityTitle = cityTitle;
    }

    public String getMetro() {
        return metro;
    }

    public void setMetro(String metro) {
        this.metro = metro;
    }

    public int getMetroColor() {
        return metroColor;
    }

    public void setMetroColor(int metroColor) {
        this.metroColor = metroColor;
    }

    public float getLongitude() {
        return longitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public float getLatitude() {
        return latitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    /**
     * Lists and maps are stored and returned as given, not copied, so changes made through them
     * show in the model.
     */
    public List<String> getEmails() {
        return emails;
    }

    public void setEmails(List<String> emails) {
        this.emails = emails;
    }

    public Map<String, String> getRawWorkTime() {
        return rawWorkTime;
    }

    public void setRawWorkTime(Map<String, String> rawWorkTime) {
        this.rawWorkTime = rawWorkTime;
    }

    public List<String> getRawPhones() {
        return rawPhones;
    }

    public void setRawPhones(List<String> rawPhones) {
        this.rawPhones = rawPhones;
    }

    public List<OfficeWorkTime> getWorksTime() {
        return worksTime;
    }

    public void setWorksTime(List<OfficeWorkTime> worksTime) {
        this.worksTime = worksTime;
    }

    public float getDist() {
        return dist;
    }

    public void setDist(float dist) {
        this.dist = dist;
    }

    public void setMyLatitude(double myLatitude) {
        this.myLatitude = myLatitude;
    }

    public void setMyLongitude(double myLongitude) {
        this.myLongitude = myLongitude;
    }
}
