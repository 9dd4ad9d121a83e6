// Stand-in for the Google Play services program: answers location settings checks from the host's LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {

    /** Status code of a failure the user can mend. */
    private static final int RESOLUTION_REQUIRED = 6;

    private final Context context;

    SettingsClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Succeeds while the GPS provider is on; otherwise fails with a ResolvableApiException that
     * opens the system location settings.
     */
    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsUsable = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!gpsUsable) {
            return Tasks.forException(new ResolvableApiException(RESOLUTION_REQUIRED, "GPS is off",
                    new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
        }
        return Tasks.forResult(new LocationSettingsResponse(new LocationSettingsStates(
                manager.getAllProviders().contains(LocationManager.GPS_PROVIDER), true,
                manager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER),
                manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))));
    }
}
