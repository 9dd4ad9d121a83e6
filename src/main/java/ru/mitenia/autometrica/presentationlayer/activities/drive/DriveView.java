/*
 * Declares the callbacks DrivePresenter uses to show Wi-Fi, GPS and tracking status and the
 * elapsed trip time.
 */
package ru.mitenia.autometrica.presentationlayer.activities.drive;

import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseView;

public interface DriveView extends BaseView {
   void updateStatus(boolean isWiFiEnable, boolean isGPSEnable, boolean isTrackingEnable);

   void updateTime(String time);

   Boolean isSnackbarShow();

}
