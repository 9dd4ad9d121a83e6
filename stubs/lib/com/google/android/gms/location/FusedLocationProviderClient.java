// Stand-in for the Google Play services program: fused location taken from the host's LocationManager (GPS, network as fallback).
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {

    /** Callbacks are global, as on a device: any client may remove what another one requested. */
    private static final Map<LocationCallback, Relay> relays = new HashMap<>();

    private final LocationManager manager;

    public FusedLocationProviderClient(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<Location> getLastLocation() {
        Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        return Tasks.forResult(location);
    }

    /**
     * Every fix the host delivers reaches the callback on the looper, so the pace is the host's and
     * the intervals are only advisory; fixes closer than the smallest displacement are left out, and
     * network fixes are passed on only while the GPS provider is off.
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        Relay relay = new Relay(manager, callback);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (manager.getAllProviders().contains(provider)) {
                manager.requestLocationUpdates(provider, 0L,
                        request.getSmallestDisplacement(), relay, looper);
            }
        }
        synchronized (relays) {
            relays.put(callback, relay);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        Relay relay;
        synchronized (relays) {
            relay = relays.remove(callback);
        }
        if (relay != null) {
            relay.manager.removeUpdates(relay);
        }
        return Tasks.forResult(null);
    }

    private static final class Relay implements android.location.LocationListener {

        final LocationManager manager;
        final LocationCallback callback;

        Relay(LocationManager manager, LocationCallback callback) {
            this.manager = manager;
            this.callback = callback;
        }

        @Override
        public void onLocationChanged(Location location) {
            if (LocationManager.NETWORK_PROVIDER.equals(location.getProvider())
                    && manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                return;
            }
            callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        }
    }
}
