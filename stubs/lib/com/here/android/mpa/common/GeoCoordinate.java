// Stand-in for the HERE map SDK: a latitude/longitude/altitude point.
package com.here.android.mpa.common;

/**
 * Unlike the HERE SDK's class, this one has no getters.
 */
public class GeoCoordinate {
    private final double latitude;
    private final double longitude;
    private final double altitude;

    public GeoCoordinate(double latitude, double longitude) {
        this(latitude, longitude, 0.0);
    }

    public GeoCoordinate(double latitude, double longitude, double altitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
    }
}
