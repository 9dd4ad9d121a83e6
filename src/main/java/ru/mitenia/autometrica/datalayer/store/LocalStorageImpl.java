/*
 * Persists session and settings data in one private SharedPreferences file, with one key per
 * value. Strings, a float and a boolean are stored directly; UserStatus is stored as its enum
 * ordinal and the office list as Gson JSON. Every method reopens the same file by name, and writes
 * use apply(), so a new value is visible to later reads in this process at once while the disk
 * write finishes in the background. Most getters return null when nothing was saved; the office
 * guid and total km fall back to "0" and 0.
 */
package ru.mitenia.autometrica.datalayer.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;

import ru.mitenia.autometrica.presentationlayer.models.OfficeModel;
import ru.mitenia.autometrica.presentationlayer.models.UserStatus;

public class LocalStorageImpl implements LocalStorage {
    /**
     * All keys share this one file, so each key constant must stay distinct or values will
     * overwrite each other.
     */
    private static final String PREF = "pref";
    private static final String TOKEN = "token";
    private static final String DEVICE_ID = "device_id";
    private static final String CHAT_TOKEN = "chat_token";
    private static final String USER_STATUS = "USER_STATUS";
    private static final String OFFICE_MODEL = "OFFICE_MODEL";
    private static final String OFFICE_GUID = "OFFICE_GUID";
    private static final String TOTAL_KM = "TOTAL_KM";

    private Context context;
    private Gson gson;

    @Inject
    public LocalStorageImpl(Context context) {
        // Holding the application context rather than the caller's context ties this object's
        // lifetime to the process, not to an activity.
        this.context = context.getApplicationContext();
        gson = new Gson();
    }

    @Override
    public String getToken() {
        SharedPreferences preferences = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        return preferences.getString(TOKEN, null);
    }

    @Override
    public void saveToken(String token) {
        context.getSharedPreferences(PREF, Context.MODE_PRIVATE)
                .edit()
                .putString(TOKEN, token)
                .apply();
    }

    @Override
    public String getDeviceId() {
        SharedPreferences preferences = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        return preferences.getString(DEVICE_ID, null);
    }

    @Override
    public void saveDeviceId(String deviceId) {
        context.getSharedPreferences(PREF, Context.MODE_PRIVATE)
                .edit()
                .putString(DEVICE_ID, deviceId)
                .apply();
    }

    @Override
    public String getChatToken() {
        SharedPreferences sp = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        return sp.getString(CHAT_TOKEN, null);
    }

    @Override
    public void setChatToken(String chatToken) {
        SharedPreferences sp = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        sp.edit().putString(CHAT_TOKEN, chatToken).apply();
    }

    @Override
    public void saveUserStatus(UserStatus userStatus) {
        // userStatus must not be null. Reordering or inserting UserStatus constants changes which
        // status an already stored ordinal maps to.
        context.getSharedPreferences(PREF, Context.MODE_PRIVATE)
                .edit()
                .putInt(USER_STATUS, userStatus.ordinal())
                .apply();
    }

    @Override
    public UserStatus getUserStatus() {
        int ordinal = context.getSharedPreferences(PREF, Context.MODE_PRIVATE)
                .getInt(USER_STATUS, -1);
        // -1 is the "never saved" marker; any other stored number is used directly as an index
        // into values().
        if (ordinal == -1) return null;
        return UserStatus.values()[ordinal];
    }

    @Override
    public void saveOfficeModel(List<OfficeModel> officeModel) {
        // A null list is ignored, so the previously saved JSON stays in place and is not cleared.
        if (officeModel != null) {
            String json = gson.toJson(officeModel);
            context.getSharedPreferences(PREF, Context.MODE_PRIVATE)
                    .edit()
                    .putString(OFFICE_MODEL, json)
                    .apply();
        }
    }

    @Override
    public List<OfficeModel> getOfficeModel() {
        String json = context.getSharedPreferences(PREF, Context.MODE_PRIVATE)
                .getString(OFFICE_MODEL, null);

        if (json == null) return null;

        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // OfficeModel objects instead of generic maps.
        Type listType = new TypeToken<List<OfficeModel>>() {
        }.getType();
        return gson.fromJson(json, listType);
    }

    @Override
    public String getOfficeGuid() {
        // Unlike the token getters, this returns "0" rather than null when no guid has been saved.
        return context.getSharedPreferences(PREF, Context.MODE_PRIVATE)
                .getString(OFFICE_GUID, "0");
    }

    @Override
    public void saveOfficeGuid(String officeGuid) {
        context.getSharedPreferences(PREF, Context.MODE_PRIVATE)
                .edit()
                .putString(OFFICE_GUID, officeGuid)
                .apply();
    }

    @Override
    public float getTotalKm() {
        return context.getSharedPreferences(PREF, Context.MODE_PRIVATE)
                .getFloat(TOTAL_KM, 0);
    }

    @Override
    public void setTotalKm(float totalKm) {
        context.getSharedPreferences(PREF, Context.MODE_PRIVATE)
                .edit()
                .putFloat(TOTAL_KM, totalKm)
                .apply();
    }

    @Override
    public boolean isFirstStart() {
        SharedPreferences sp = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        // This key is a literal and not one of the constants above; its default of true makes the
        // first call on a fresh install report true.
        boolean firstStart = sp.getBoolean("isFirstLoad", true);

        if (firstStart) {
            // Writing false here makes every later call return false, including after the app
            // restarts.
            sp.edit()
                    .putBoolean("isFirstLoad", false)
                    .apply();
        }

        return firstStart;
    }
}
