/*
 * Keeps the device's push-messaging registration id. register checks that Google Play services are
 * available, then reuses an id cached in memory or saved in shared preferences. Otherwise it
 * requests a new id on an AsyncTask and reports the outcome through a GcmStatus callback. A saved
 * id is tied to the app's version code, so after an update it counts as absent. unregister clears
 * the saved id and deletes the instance id in the background. One process-wide instance holds the
 * cached id, the callback and the current task, and starting a new background task cancels the
 * previous one.
 */
package ru.mitenia.autometrica.presentationlayer.gcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;

import java.io.IOException;

public class GcmManager {
    /**
     * Preference keys under which the id and the version code it was saved with are stored
     * together.
     */
    private static final String REG_ID = "REG_ID";
    private static final String APP_VERSION = "APP_VERSION";
    private static final String GOOGLE_SENDER_ID = "YOUR_GCM_SENDER_ID";
    private static final String TAG = "GCM";

    /**
     * In-memory copy of the id, where empty means none. Once set, getRegistrationId returns it
     * without checking the app version again.
     */
    private String regId = "";
    private static GcmManager instance;
    private GoogleCloudMessaging gcm;
    private GcmStatus gsmStatus;

    public static GcmManager getInstance() {
        if (instance == null) {
            instance = new GcmManager();
        }
        return instance;
    }

    /**
     * Saves the id together with the current version code so that getRegistrationId can spot a
     * stale id later. commit blocks until the write is done, and this method is also called from
     * the background task.
     */
    private static void storeRegistrationId(Context context, String regId) {
        final SharedPreferences prefs = getGCMPreferences(context);
        int appVersion = getAppVersion(context);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(REG_ID, regId);
        editor.putInt(APP_VERSION, appVersion);
        editor.commit();
    }

    private static SharedPreferences getGCMPreferences(Context context) {
        return context.getSharedPreferences(GcmManager.class.getSimpleName(),
                Context.MODE_PRIVATE);
    }

    /**
     * Any lookup failure is logged and rethrown unchecked, so getRegistrationId,
     * storeRegistrationId and register pass it on to their caller.
     */
    private static int getAppVersion(Context context) throws RuntimeException {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            Log.d(TAG, "getAppVersion", e);
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    public boolean isRegistered(Context context){
        return !getRegistrationId(context).isEmpty();
    }

    /**
     * Returns the cached id first. Failing that, it returns the saved id only if it was stored
     * under the current version code. For example, an id saved at version 5 and read after
     * updating to version 6 gives an empty result. A missing version key reads as
     * Integer.MIN_VALUE and so never matches.
     */
    public String getRegistrationId(Context context) {
        if (!regId.isEmpty()){
            return regId;
        }
        final SharedPreferences prefs = getGCMPreferences(context);
        String registrationId = prefs.getString(REG_ID, "");
        if (registrationId.isEmpty()) {
            Log.i(TAG, "Registration not found.");
            return "";
        }

        int registeredVersion = prefs.getInt(APP_VERSION, Integer.MIN_VALUE);
        int currentVersion = getAppVersion(context);
        if (registeredVersion != currentVersion) {
            return "";
        }
        return registrationId;
    }

    /**
     * Stores the callback first so that checkPlayServices can report to it. A non-empty id from
     * memory or preferences is reported at once on the calling thread. Otherwise registration
     * moves to a background task, and the callback later runs on that worker thread.
     */
    public void register(Context context, GcmStatus gsmStatus) {
        this.gsmStatus = gsmStatus;
        // When Play Services are unavailable, checkPlayServices reports through the callback.
        if (checkPlayServices(context)) {
            gcm = GoogleCloudMessaging.getInstance(context);
            regId = getRegistrationId(context);
            if (regId.isEmpty()) {
                registerInBackground(context);
            }else {
                if (this.gsmStatus != null) {
                    this.gsmStatus.onSuccess(regId);
                }
            }
        }
    }

    /**
     * The one outstanding register or unregister task. Each new task cancels this one before it
     * starts.
     */
    private AsyncTask<Void, Void, String> workThread;

    private void registerInBackground(final Context context) {
        try {
            // cancel(true) may interrupt a running task. Any exception from it is only logged, so
            // the new task still starts.
            if (workThread != null) {
                workThread.cancel(true);
                workThread = null;
            }
        } catch (Exception e) {
            Log.d(TAG, "registerInBackground", e);
        }
        workThread = new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                try {
                    if (gcm == null) {
                        gcm = GoogleCloudMessaging.getInstance(context);
                    }
                    // register blocks on the network, which is why it runs in doInBackground. The
                    // new id is cached in the field and saved to preferences before the callback
                    // fires.
                    regId = gcm.register(GOOGLE_SENDER_ID);
                    storeRegistrationId(context, regId);
                    if (gsmStatus != null) {
                        gsmStatus.onSuccess(regId);
                    }
                } catch (IOException ex) {
                    if (gsmStatus != null) {
                        gsmStatus.onError(ex.getMessage());
                    }
                }
                return "";
            }

        };
        workThread.execute();
    }

    /**
     * Clears the id in memory and in preferences at once on the calling thread, so isRegistered is
     * false straight away. The instance id is then deleted on a background task. A failure is
     * reported through the last stored callback, and success is not reported.
     */
    public void unregister(final Context context) {
        regId = "";
        storeRegistrationId(context, regId);

        try {
            if (workThread != null) {
                workThread.cancel(true);
                workThread = null;
            }
        } catch (Exception e) {
            Log.d(TAG, "unregister", e);
        }
        workThread = new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                try {
                    InstanceID.getInstance(context).deleteInstanceID();
                } catch (IOException ex) {
                    if (gsmStatus != null) {
                        gsmStatus.onError(ex.getMessage());
                    }
                }
                workThread = null;
                return "";
            }

        };
        workThread.execute();
    }

    private boolean checkPlayServices(Context context) {
        // Any value other than ConnectionResult.SUCCESS leads to false, so if the availability
        // check throws, this initial value still makes the result a failure.
        int resultCode = -2;
        try {
            resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
        } catch (Exception e) {
            Log.d(TAG, "unregister", e);
        }
        if (resultCode != ConnectionResult.SUCCESS) {
            // Both branches report an error and return false; they differ only in the message
            // passed.
            if (GooglePlayServicesUtil.isUserRecoverableError((resultCode))) {
                if (gsmStatus != null) {
                    gsmStatus.onError("This device is supported.");
                }
            } else {
                if (gsmStatus != null) {
                    gsmStatus.onError("This device is not supported.");
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Callback for registration outcomes. Its methods may run on the calling thread or on a
     * background task's thread, so implementations must not assume they are on the UI thread.
     */
    public interface GcmStatus {
        void onSuccess(String regId);
        void onError(String errorMsg);
    }
}
