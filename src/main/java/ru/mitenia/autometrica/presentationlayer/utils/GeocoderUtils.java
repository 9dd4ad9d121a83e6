/*
 * Turns a latitude/longitude pair into a one-line address string. The four-argument addressFrom
 * tries the platform Geocoder first; when that gives an empty result, addressFromCustom retries
 * with the app's own geocoder class and the same default locale. Both lookups catch their
 * exceptions and return "" instead of throwing, so a failed lookup ends as an empty string.
 */
package ru.mitenia.autometrica.presentationlayer.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import ru.mitenia.autometrica.presentationlayer.utils.geocoder.GeocoderException;

public class GeocoderUtils {

    private GeocoderUtils() {
        throw new AssertionError("No instances");
    }

    public static String addressFrom(Context context, double latitude, double longitude) {
        String result = addressFrom(context, latitude, longitude, Locale.getDefault());
        // TextUtils.isEmpty also treats a null address line as empty, so that case also falls
        // through to the custom geocoder.
        if (TextUtils.isEmpty(result))
            result = addressFromCustom(context, latitude, longitude, Locale.getDefault());
        return result;
    }

    public static String addressFrom(Context context, double latitude, double longitude, Locale locale) {
        Geocoder geocoder = new Geocoder(context, locale);
        Log.d("TAG", "is present: " + Geocoder.isPresent());
        try {
            // Asks for at most one result, and only the first address line of that result is
            // returned.
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses == null || addresses.size() <= 0)
                return "";
            Address address = addresses.get(0);
            return address.getAddressLine(0);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String addressFromCustom(Context context, double latitude, double longitude, Locale locale) {
        ru.mitenia.autometrica.presentationlayer.utils.geocoder.Geocoder geocoder = new ru.mitenia.autometrica.presentationlayer.utils.geocoder.Geocoder(context, locale);
        try {
            List<ru.mitenia.autometrica.presentationlayer.utils.geocoder.Address> addresses = geocoder.getFromLocation(latitude, longitude, 1, true);
            if (addresses.size() > 0) {
                return addresses.get(0).getFormattedAddress();
            } else {
                return "";
            }
        } catch (GeocoderException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Joins the non-empty parts with ", " and capitalizes the first character, taking the first
     * combination that matches in the order written. For example, country "russia", build "5" and
     * an empty street and apartment fail every rule but the last and give "Russia, 5". Street is
     * used only when all four parts are present.
     */
    private static String addressConstructor(String country, String street, String build, String apartment) {
        if (!TextUtils.isEmpty(country) && !TextUtils.isEmpty(street) && !TextUtils.isEmpty(build) && !TextUtils.isEmpty(apartment))
            return Strings.firstUpperCase(country + ", " + street + ", " + build + ", " + apartment);
        if (!TextUtils.isEmpty(country) && !TextUtils.isEmpty(build) && !TextUtils.isEmpty(apartment))
            return Strings.firstUpperCase(country + ", " + build + ", " + apartment);
        if (!TextUtils.isEmpty(build) && !TextUtils.isEmpty(apartment))
            return Strings.firstUpperCase(build + ", " + apartment);
        if (!TextUtils.isEmpty(country) && !TextUtils.isEmpty(apartment))
            return Strings.firstUpperCase(country + ", " + apartment);
        if (!TextUtils.isEmpty(country) && !TextUtils.isEmpty(build))
            return Strings.firstUpperCase(country + ", " + build);
        return "";
    }

}
