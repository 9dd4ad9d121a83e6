/*
 * Connects a supplied UserStatus observer to the bus's user status queue from onStart until
 * onStop, keeping the active subscription in between.
 */
package ru.mitenia.autometrica.presentationlayer.navigation;

import net.briritec.rxbus.Bus;

import ru.mitenia.autometrica.datalayer.eventbus.QueriesBus;
import ru.mitenia.autometrica.presentationlayer.models.UserStatus;

import rx.Observer;
import rx.Subscription;

public class NavigationAssistantImpl implements NavigationAssistant {

  private final Bus rxBus;
  private Subscription subscription;
  private final Observer<UserStatus> statusObserver;

  public NavigationAssistantImpl(Bus rxBus, Observer<UserStatus> statusObserver) {
    this.rxBus = rxBus;
    this.statusObserver = statusObserver;
  }

  @Override
  public void onStart() {
    // Overwrites the stored subscription, so onStop cancels only the latest one; pair each onStart
    // with an onStop.
    subscription = rxBus.subscribe(QueriesBus.USER_STATUS_QUEUE, statusObserver);
  }

  @Override
  public void onStop() {
    // Before any onStart the field is null and onStop does nothing.
    Subscription s = subscription;
    if (s != null) s.unsubscribe();
  }
}
