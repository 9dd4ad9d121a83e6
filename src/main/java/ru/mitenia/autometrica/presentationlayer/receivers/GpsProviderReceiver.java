/*
 * On every broadcast, ignoring the intent's contents, publishes a GPS_CHANGED Event to the
 * tracking event queue of the bus that the App component provides; subscribers to that queue do
 * the handling.
 */
package ru.mitenia.autometrica.presentationlayer.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ru.mitenia.autometrica.datalayer.eventbus.QueriesBus;
import ru.mitenia.autometrica.domainlayer.models.Event;
import ru.mitenia.autometrica.presentationlayer.app.App;

public class GpsProviderReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    App.get(context).getAppComponent().provideRxBus().publish(QueriesBus.TRACKING_EVENT_QUEUE, new Event(Event.Type.GPS_CHANGED));
  }
}
