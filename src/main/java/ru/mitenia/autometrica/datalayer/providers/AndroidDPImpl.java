/*
 * Reports whether Wi-Fi and the GPS location provider are enabled, using system services fetched
 * once in the constructor.
 */
package ru.mitenia.autometrica.datalayer.providers;

import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.WifiManager;

import ru.mitenia.autometrica.domainlayer.providers.AndroidDP;

public class AndroidDPImpl implements AndroidDP {

    private WifiManager wifi;
    private final LocationManager managerGps;

    public AndroidDPImpl(Context context) {
        // The WifiManager comes from the application context, while the LocationManager comes from
        // the context passed in.
        wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        managerGps = (LocationManager)
                context.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public boolean isWifiEnabled() {
        return wifi.isWifiEnabled();
    }

    @Override
    public boolean isGpsEnabled() {
        return managerGps.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

}
