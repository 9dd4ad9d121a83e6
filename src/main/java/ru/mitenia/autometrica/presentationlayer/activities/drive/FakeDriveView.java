/*
 * Implements DriveView on top of a plain View. Status and trip time appear in one indefinite
 * Snackbar, and a missing Wi-Fi or GPS also raises a system notification. Snackbar visibility is
 * published on the bus under CHAT_SNACKBAR_VISIBILITY when a snackbar is shown or dismissed by a
 * status update. The snackbar field is shared state: showSnackbar replaces it, updateStatus
 * dismisses it, and updateTime reuses it for the running time. DriveView methods this screen does
 * not need are left empty.
 */
package ru.mitenia.autometrica.presentationlayer.activities.drive;

import android.app.NotificationManager;
import android.content.Context;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import net.briritec.rxbus.Bus;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.datalayer.eventbus.QueriesBus;
import ru.mitenia.autometrica.presentationlayer.app.App;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BasePresenter;

public class FakeDriveView implements DriveView {
    private final Context context;
    final View view;
    private Bus bus;
    private Snackbar snackbar;

    public FakeDriveView(View view, Context context) {
        // The bus comes from the application component, and the context stored below is the view's
        // own.
        this.bus = App.get(context).getAppComponent().provideRxBus();
        this.view = view;
        this.context = view.getContext();
    }

    private boolean itCanBeShown() {
        // Dialogs and snackbars are shown only when the context is an AppCompatActivity that is
        // not finishing, so no UI is raised on a closing screen.
        return context != null && context instanceof AppCompatActivity && !((AppCompatActivity) context).isFinishing();
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void showMessage(@StringRes int textResId, Runnable onDisplayed, Object... bindArgs) {

    }

    @Override
    public void showToast(@StringRes int textResId) {

    }

    @Override
    public void showMessage(@StringRes int textResId) {
        if (itCanBeShown()) {
            new MaterialDialog.Builder(context)
                    .content(textResId)
                    .show();
        }
    }

    @Override
    public void showMessage(@StringRes int textResId, Object... bindArgs) {

    }

    @Override
    public void showMessage(String text) {

    }

    @Override
    public void showSnackbar(@StringRes int stringRes) {
        if (itCanBeShown()) {
            // Each call builds a new indefinite snackbar and overwrites the field; a snackbar
            // shown earlier is not dismissed here.
            snackbar = Snackbar
                    .make(view, stringRes, Snackbar.LENGTH_INDEFINITE);
            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(ContextCompat.getColor(context, R.color.app_drive_panel_color));
            TextView textView = (TextView) snackbarView.findViewById(android.support.design.R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(context, android.R.color.white));
            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            Log.d("TAG", "Snackbar preBUS - height = " + snackbarView.getHeight());

            snackbar.show();
            if (snackbar != null) {
                // Tells bus listeners that a snackbar is now on screen.
                bus.publish(QueriesBus.CHAT_SNACKBAR_VISIBILITY, true);
            }
            Log.d("TAG", "Snackbar - height = " + snackbarView.getHeight());
        }
    }

    @Override
    public void updateStatus(boolean isWiFiEnable, boolean isGPSEnable, boolean isTrackingEnable) {
        // With Wi-Fi and GPS both on, an existing snackbar is dismissed and false is published
        // when no trip is running; during a trip with no snackbar yet, the recording label
        // appears. If either one is off, the matching warning is shown in place of whatever was
        // there.
        if (isWiFiEnable) {
            if (isGPSEnable) {
                // After dismiss the field still holds that snackbar, so a later trip start skips
                // showSnackbar here, and the first updateTime tick shows it again with the time
                // text.
                if (snackbar != null && !isTrackingEnable) {
                    snackbar.dismiss();
                    bus.publish(QueriesBus.CHAT_SNACKBAR_VISIBILITY, false);
                }
                if (isTrackingEnable & (snackbar == null)) {
                    showSnackbar(R.string.app_trips_record_label);
                }
            } else {
                showSnackbar(R.string.plashka_texts_gps);
            }
        } else {
            if (isGPSEnable) {
                showSnackbar(R.string.plashka_texts_wifi);
            } else {
                showSnackbar(R.string.plashka_texts_wifi_gps);
            }
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Notifications follow the same flags: id 2 is cancelled when Wi-Fi is on and id 1 when
        // GPS is on, while a disabled radio creates a notification tagged WIFIOFF or GPSOFF. This
        // runs on every status update, so a repeated update with a radio still off calls create
        // again.
        if (isWiFiEnable) {
            try {
                notificationManager.cancel(2);
            } catch (NullPointerException e) {
                Log.d("TAG", "Null Pointer Exeption - No push with id = 2");
            }
        } else {
            ru.mitenia.autometrica.presentationlayer.utils.NotificationManager.getInstance(context).create(context.getResources().getString(R.string.tracking_notification_wifi_disabled), "WIFIOFF", null);
        }
        if (isGPSEnable) {
            try {
                notificationManager.cancel(1);
            } catch (NullPointerException e) {
                Log.d("TAG", "Null Pointer Exeption - No push with id = 1");
            }
        } else {
            ru.mitenia.autometrica.presentationlayer.utils.NotificationManager.getInstance(context).create(context.getResources().getString(R.string.tracking_notification_gps_disabled), "GPSOFF", null);
        }
    }


    @Override
    public void updateTime(String time) {
        // Does nothing until a snackbar exists. Otherwise it shows a hidden snackbar again and
        // writes the time, such as "00:05:12", into the app_trips_record text.
        if (snackbar != null) {
            if (!snackbar.isShown()) {
                snackbar.show();
            }
            snackbar.setText(context.getResources().getString(R.string.app_trips_record, time));
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void handleError(Throwable throwable) {

    }

    @Override
    public Boolean isSnackbarShow() {
        // False when no snackbar has been made yet, and also once it is no longer shown, for
        // example after a dismiss.
        return snackbar != null && snackbar.isShown();
    }
}
