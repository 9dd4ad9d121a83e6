/*
 * Holds one position fix as a plain object that can be built from an Android Location, parsed from
 * JSON with Moshi, and turned back into a Location. The one-argument constructor copies every
 * reading and its has-flags. The two-argument constructor copies only position, time, provider,
 * bearing, speed and height, and for network fixes it takes bearing, speed and height from the
 * previous fix. Equality and hashing use only speed, coordinates, height and bearing, so two fixes
 * taken at different times are equal when those five values match.
 */
package com.pelnorix.android.tracking.data.sensors.models;

import android.location.Location;
import android.location.LocationManager;
import android.support.annotation.Nullable;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

public class GpsTrackLocation {

    /**
     * A single shared instance made by the no-argument constructor. Its coordinates, speed,
     * bearing and height are zero, its provider is null and all its flags are false. It is a
     * mutable static, so a setter called on it changes EMPTY for every user.
     */
    public static GpsTrackLocation EMPTY = new GpsTrackLocation();


    public GpsTrackLocation(){}

    /**
     * Both height and altitude take getAltitude, so after this constructor they hold the same
     * value. timestamp takes wall-clock time from getTime, while elapsedRealtimeNanos takes the
     * boot-relative clock.
     */
    public GpsTrackLocation(Location location){
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        timestamp = location.getTime();
        provider = location.getProvider();
        hasSpeed = location.hasSpeed();
        speed = location.getSpeed();
        hasAltitude = location.hasAltitude();
        altitude = location.getAltitude();
        height = location.getAltitude();
        hasBearing = location.hasBearing();
        bearing = location.getBearing();
        hasAccuracy = location.hasAccuracy();
        accuracy = location.getAccuracy();
        elapsedRealtimeNanos = location.getElapsedRealtimeNanos();
        isFromMockProvider = location.isFromMockProvider();
    }

    /**
     * Only seven fields are set here. altitude, accuracy, elapsedRealtimeNanos and all has-flags
     * keep their defaults of zero or false, so to() on such an object writes altitude 0 even when
     * height holds a value. With a null previousLocation, bearing, speed and height come from
     * location whatever its provider.
     */
    public GpsTrackLocation(GpsTrackLocation previousLocation, Location location){
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        timestamp = location.getTime();
        provider = location.getProvider();
        // Network fixes carry no reliable bearing, speed or height, so keep the previous ones
        if(previousLocation != null && location.getProvider().equals(LocationManager.NETWORK_PROVIDER)){
            bearing = previousLocation.getBearing();
            speed = previousLocation.getSpeed();
            height = previousLocation.getHeight();
        }
        else{
            bearing = location.getBearing();
            speed = location.getSpeed();
            height = location.getAltitude();
        }
    }

    private double latitude;
    private double longitude;
    private float speed;
    private double bearing;
    private long timestamp;
    private double height;
    private String provider;

    /**
     * altitude and height are separate fields. The two-argument constructor and setHeight change
     * only height, while to() reads only altitude.
     */
    private double altitude;

    private boolean hasSpeed = false;
    private boolean hasAltitude = false;
    private boolean hasBearing = false;
    private boolean hasAccuracy = false;
    private boolean isFromMockProvider = false;
    private float accuracy;
    private long elapsedRealtimeNanos;


    public double getBearing() {
        return bearing;
    }

    public void setBearing(double bearing) {
        this.bearing = bearing;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public double getAltitude() {
        return altitude;
    }

    public long getElapsedRealtimeNanos() {
        return elapsedRealtimeNanos;
    }

    public boolean isHasSpeed() {
        return hasSpeed;
    }

    public boolean isHasAltitude() {
        return hasAltitude;
    }

    public boolean isHasBearing() {
        return hasBearing;
    }

    public boolean isHasAccuracy() {
        return hasAccuracy;
    }

    public boolean isFromMockProvider() {
        return isFromMockProvider;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    /**
     * timestamp, provider, altitude, accuracy and the flags are ignored. Float.compare and
     * Double.compare treat NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GpsTrackLocation location = (GpsTrackLocation) o;
        if (Float.compare(location.speed, speed) != 0) return false;
        if (Double.compare(location.latitude, latitude) != 0) return false;
        if (Double.compare(location.longitude, longitude) != 0) return false;
        if (Double.compare(location.height, height) != 0) return false;
        return Double.compare(location.bearing, bearing) == 0;
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        // The != test treats -0.0f and +0.0f as equal, so both zero speeds add 0. Each double is
        // folded to 32 bits by xoring its two halves and mixed in with factor 31. The same five
        // fields as in equals are used, so equal objects always get equal hashes.
        result = (speed != +0.0f ? Float.floatToIntBits(speed) : 0);
        temp = Double.doubleToLongBits(latitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(longitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(height);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(bearing);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    /**
     * Builds a new Moshi instance and adapter on every call. Moshi's reflective adapter fills the
     * private fields by their Java names, so the JSON keys are names like latitude or hasSpeed,
     * and renaming a field changes the format this method accepts. Any throwable raised while
     * parsing, including one from malformed JSON, becomes a null return.
     */
    public static GpsTrackLocation from(@Nullable String value){
        final Moshi moshi = new Moshi.Builder()
                .build();
        final JsonAdapter<GpsTrackLocation> jsonAdapter = moshi.adapter(GpsTrackLocation.class);
        try {
            return jsonAdapter.fromJson(value);
        }
        catch (Throwable e){
            return null;
        }
    }

    /**
     * Every stored value is written whether or not its has-flag is set, and bearing is narrowed
     * from double to float. The timestamp is not copied onto the returned Location, and altitude
     * is read instead of height.
     */
    public static Location to(GpsTrackLocation gpsTrackLocation){
        Location location = new Location(gpsTrackLocation.provider);

        location.setLatitude(gpsTrackLocation.latitude);
        location.setLongitude(gpsTrackLocation.longitude);

        location.setBearing((float) gpsTrackLocation.getBearing());

        location.setSpeed(gpsTrackLocation.getSpeed());
        location.setAccuracy(gpsTrackLocation.getAccuracy());
        location.setProvider(gpsTrackLocation.getProvider());
        location.setElapsedRealtimeNanos(gpsTrackLocation.getElapsedRealtimeNanos());
        location.setAltitude(gpsTrackLocation.getAltitude());

        return location;
    }
}
