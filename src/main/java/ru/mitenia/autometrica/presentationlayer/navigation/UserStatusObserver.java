/*
 * Reacts to user status events: every status is saved to the session, and only a status that
 * differs from the last one handled triggers an action. Off and hold turn the tracking switch off
 * and post a notification, and on turns it back on. Logout or a bad token ends the session and
 * opens MainActivity with a logout bundle. Completion and errors are ignored.
 */
package ru.mitenia.autometrica.presentationlayer.navigation;

import android.content.Context;

import ru.mitenia.autometrica.domainlayer.providers.SessionDP;
import ru.mitenia.autometrica.domainlayer.providers.TrackingDP;
import ru.mitenia.autometrica.presentationlayer.activities.BaseActivityPresenter;
import ru.mitenia.autometrica.presentationlayer.activities.MainActivity;
import ru.mitenia.autometrica.presentationlayer.models.UserStatus;
import ru.mitenia.autometrica.presentationlayer.utils.NotificationManager;

import rx.Observer;

public class UserStatusObserver implements Observer<UserStatus> {

  private final BaseActivityPresenter presenter;
  private final SessionDP sessionDP;
  private final TrackingDP trackingDP;
  private final Context context;
  /**
   * Last status acted on; because it starts at UNKNOWN, an UNKNOWN first event triggers nothing.
   */
  private UserStatus userStatus = UserStatus.UNKNOWN;

  public UserStatusObserver(BaseActivityPresenter presenter,
                            SessionDP sessionDP, TrackingDP trackingDP, Context context) {

    this.presenter = presenter;
    this.sessionDP = sessionDP;
    this.trackingDP = trackingDP;
    this.context = context;
  }

  @Override
  public void onCompleted() {
  }

  @Override
  public void onError(Throwable e) {
  }

  @Override
  public void onNext(UserStatus status) {
    // Saved before the duplicate check, so the stored status follows every event, including
    // repeats that trigger no action.
    sessionDP.saveUserStatus(status);

    if (status == userStatus) return;
    userStatus = status;

    switch (status) {

      case TRACKING_HOLD:
      case TRACKING_OFF:
        trackingDP.setSwitch(false);

        NotificationManager.getInstance(context).create(
                NotificationManager.messageFrom(status),
                "", null);
        break;
      case TRACKING_ON:
        trackingDP.setSwitch(true);
        break;
      case BAD_TOKEN:
      case USER_LOGOUT:
        sessionDP.logout();
        presenter.openActivity(MainActivity.class, MainActivity.createLogOutBundle());
        break;

      default:
        break;
    }
  }
}
