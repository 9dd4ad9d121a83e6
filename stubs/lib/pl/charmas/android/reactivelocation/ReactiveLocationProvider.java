// Stand-in for ReactiveLocation (RxJava 1): the fused location provider's last and updated locations as observables.
package pl.charmas.android.reactivelocation;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import rx.Emitter;
import rx.Observable;

public class ReactiveLocationProvider {
    private final FusedLocationProviderClient client;

    public ReactiveLocationProvider(Context context) {
        client = LocationServices.getFusedLocationProviderClient(context);
    }

    /**
     * Emits the last known location and completes; completes empty when there is none.
     */
    public Observable<Location> getLastKnownLocation() {
        return Observable.create(emitter -> client.getLastLocation()
                .addOnSuccessListener(location -> {
                    if (location != null) {
                        emitter.onNext(location);
                    }
                    emitter.onCompleted();
                })
                .addOnFailureListener(emitter::onError), Emitter.BackpressureMode.BUFFER);
    }

    /**
     * Emits every location update for the request, delivered on the main looper, until
     * unsubscribed; unsubscribing removes the updates.
     */
    public Observable<Location> getUpdatedLocation(LocationRequest request) {
        return Observable.create(emitter -> {
            LocationCallback callback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult result) {
                    Location location = result.getLastLocation();
                    if (location != null) {
                        emitter.onNext(location);
                    }
                }
            };
            emitter.setCancellation(() -> client.removeLocationUpdates(callback));
            client.requestLocationUpdates(request, callback, Looper.getMainLooper())
                    .addOnFailureListener(emitter::onError);
        }, Emitter.BackpressureMode.BUFFER);
    }
}
