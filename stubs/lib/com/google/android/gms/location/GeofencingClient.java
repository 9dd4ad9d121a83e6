// Stand-in for the Google Play services program: watches geofences with fixes from the host's LocationManager (GPS, network as fallback).
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class GeofencingClient {

    /** Registrations are global, as on a device: any client may remove what another one added. */
    private static final List<Watch> watches = new ArrayList<>();

    private final Context context;

    GeofencingClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Every fence starts as entered (it is drawn around where the device is); the first fix outside
     * a fence with the exit transition sends the PendingIntent, and a fix back inside re-arms it.
     */
    public Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Watch watch = new Watch(context, manager, request.geofences, pendingIntent);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (manager.getAllProviders().contains(provider)) {
                manager.requestLocationUpdates(provider, 0L, 0f, watch, Looper.getMainLooper());
            }
        }
        synchronized (watches) {
            watches.add(watch);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeGeofences(PendingIntent pendingIntent) {
        synchronized (watches) {
            for (Iterator<Watch> it = watches.iterator(); it.hasNext(); ) {
                Watch watch = it.next();
                if (watch.pendingIntent.equals(pendingIntent)) {
                    watch.manager.removeUpdates(watch);
                    it.remove();
                }
            }
        }
        return Tasks.forResult(null);
    }

    private static final class Watch implements android.location.LocationListener {

        final Context context;
        final LocationManager manager;
        final List<Geofence> geofences;
        final boolean[] inside;
        final PendingIntent pendingIntent;

        Watch(Context context, LocationManager manager, List<Geofence> geofences, PendingIntent pendingIntent) {
            this.context = context;
            this.manager = manager;
            this.geofences = geofences;
            this.pendingIntent = pendingIntent;
            inside = new boolean[geofences.size()];
            Arrays.fill(inside, true);
        }

        @Override
        public void onLocationChanged(Location location) {
            if (LocationManager.NETWORK_PROVIDER.equals(location.getProvider())
                    && manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                return;
            }
            float[] distance = new float[1];
            for (int i = 0; i < geofences.size(); i++) {
                Geofence fence = geofences.get(i);
                Location.distanceBetween(fence.latitude, fence.longitude,
                        location.getLatitude(), location.getLongitude(), distance);
                boolean nowInside = distance[0] <= fence.radius;
                // Only exit transitions are reported here; the library also reports enter and
                // dwell transitions when a fence asks for them.
                if (inside[i] && !nowInside && (fence.transitionTypes & Geofence.GEOFENCE_TRANSITION_EXIT) != 0) {
                    try {
                        // No fill-in intent is sent, so the receiver gets no fence, transition or
                        // location extras, which the library sends with every geofence event.
                        pendingIntent.send(context, 0, null);
                    } catch (PendingIntent.CanceledException e) {
                        e.printStackTrace();
                    }
                }
                inside[i] = nowInside;
            }
        }
    }
}
