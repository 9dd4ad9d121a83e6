/*
 * Receives UserInfoModel values from a stream and passes each one to the left menu view as a user
 * name formatted by the injected LeftMenuTextFormatter.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.leftmenu;

import ru.mitenia.autometrica.datalayer.subscriber.ViewSubscriber;
import ru.mitenia.autometrica.presentationlayer.models.UserInfoModel;

public class UserInfoModelViewSubscriber extends ViewSubscriber<LeftMenuView, UserInfoModel> {
  private final LeftMenuTextFormatter menuFormatter;

  public UserInfoModelViewSubscriber(LeftMenuView view, LeftMenuTextFormatter menuFormatter) {
    super(view);
    this.menuFormatter = menuFormatter;
  }

  @Override
  public void onNext(UserInfoModel userInfoModel) {
    // Only onNext is overridden here; the other stream events keep the ViewSubscriber behavior.
    view().setUserName(menuFormatter.getUserName(userInfoModel));
  }
}
