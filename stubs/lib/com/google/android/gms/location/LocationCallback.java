// Stand-in for the Google Play services program: receives fused location results.
package com.google.android.gms.location;

public class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}
