/*
 * Drives the trip screen. On attach it listens to the event bus for Wi-Fi and GPS changes and to
 * the tracking SDK for trip start and stop, and pushes the combined Wi-Fi, GPS and tracking status
 * to DriveView. During a trip it runs a one-second ticker that sends the elapsed time as HH:MM:SS.
 * Three resources are held between onViewAttached and onViewDetached: the bus subscription, the
 * ticker subscription and the SDK listener, and detach releases all three. The ticker is only ever
 * built in setupTimer, which cancels the previous one first.
 */
package ru.mitenia.autometrica.presentationlayer.activities.drive;

import android.content.Context;
import android.util.Log;

import com.pelnorix.v2.sdk.TrackingApi;
import com.pelnorix.v2.sdk.TrackingStateListener;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import net.briritec.rxbus.Bus;

import ru.mitenia.autometrica.datalayer.eventbus.QueriesBus;
import ru.mitenia.autometrica.datalayer.subscriber.ViewSubscriber;
import ru.mitenia.autometrica.domainlayer.models.Event;
import ru.mitenia.autometrica.domainlayer.providers.AndroidDP;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.providers.TrackingDP;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BasePresenter;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

public class DrivePresenter extends BasePresenter<DriveView> {
    private Context context;
    private SchedulersProvider schedulersProvider;
    private TrackingDP trackingDP;
    private AndroidDP androidDP;
    private Bus bus;
    /**
     * Bus subscription made in onViewAttached; onViewDetached unsubscribes it without a null
     * check, so attach must come before detach.
     */
    private Subscription subscription;
    /**
     * Elapsed-time ticker; it stays null until a setupTimer call finds both Wi-Fi and GPS on.
     */
    private Subscription subscribeTrackRunningTime;
    /**
     * Kept so that the same listener instance registered on attach can be unregistered on detach.
     */
    private TrackingStateListener trackingStateListener;

    @Inject
    public DrivePresenter(SchedulersProvider schedulersProvider,
                          TrackingDP trackingDP,
                          AndroidDP androidDP,
                          Bus bus,
                          Context context) {
        super(schedulersProvider);
        this.schedulersProvider = schedulersProvider;
        this.trackingDP = trackingDP;
        this.androidDP = androidDP;
        this.bus = bus;
        this.context = context;
    }

    @Override
    protected void sendAnalyticsOpenScreen() {
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();

        subscription = this.bus.subscribe(QueriesBus.TRACKING_EVENT_QUEUE, new MyViewSubscriber(view()));

        trackingStateListener = new TrackingStateListener() {
            @Override
            public void onStartTracking() {
                updateState();
                setupTimer();
            }

            @Override
            public void onStopTracking() {
                // Stops the ticker before the status refresh, so no further time updates follow
                // the stopped status.
                if (subscribeTrackRunningTime != null) {
                    subscribeTrackRunningTime.unsubscribe();
                }
                updateState();
            }
        };


        // Registered before the first status push, so a start or stop that arrives after this
        // point still refreshes the view.
        TrackingApi.getInstance().registerCallback(trackingStateListener);

        updateState();
        // Starts the ticker for a trip that is already running when the view attaches, since no
        // start callback has been received for that trip here.
        if (trackingDP.isTracking()) {
            setupTimer();
        }
    }

    /**
     * Cancels any running ticker, so repeated starts never stack two, then runs the
     * once-per-second elapsed-time ticker only when Wi-Fi and GPS are both on.
     */
    private void setupTimer() {
        if (subscribeTrackRunningTime != null) {
            subscribeTrackRunningTime.unsubscribe();
        }
        if (androidDP.isWifiEnabled() && androidDP.isGpsEnabled()) {
            // Each start date emitted by TrackingDP gets its own interval through flatMap; the
            // date itself is fetched on the io scheduler.
            subscribeTrackRunningTime = trackingDP.getTrackStartDate()
                    .flatMap(new Func1<Long, Observable<Long>>() {
                        @Override
                        public Observable<Long> call(Long startDate) {
                            // A delay of 0 fires the first tick at once, so the time shows
                            // immediately instead of after a second; the period is 1000 ms. Ticks
                            // are produced on the computation scheduler and handled on the main
                            // thread, where the view is touched.
                            return Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                                    .subscribeOn(schedulersProvider.computation())
                                    .observeOn(schedulersProvider.mainThread())
                                    .doOnNext(new Action1<Long>() {
                                        @Override
                                        public void call(Long l) {
                                            tickTimer(startDate);
                                        }
                                    });
                        }
                    })
                    .subscribeOn(schedulersProvider.io())
                    .observeOn(schedulersProvider.mainThread())
                    .subscribe();
        }
    }

    private void tickTimer(Long startDate) {
        // Elapsed milliseconds since the trip start. For example, a delta of 3,725,000 ms gives 1
        // h, 62 min mod 60 = 2 and 3725 s mod 60 = 5, so the text is "01:02:05". Hours are not
        // wrapped, so 25 hours reads "25:00:00".
        Long delta = Calendar.getInstance().getTimeInMillis() - startDate;
        String format = String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(delta),
                TimeUnit.MILLISECONDS.toMinutes(delta) % TimeUnit.HOURS.toMinutes(1),
                TimeUnit.MILLISECONDS.toSeconds(delta) % TimeUnit.MINUTES.toSeconds(1));
        Log.d("TAG", "tickTimer = " + format);
        view().updateTime(format);
    }

    @Override
    public void onViewDetached() {
        subscription.unsubscribe();
        if (subscribeTrackRunningTime != null) {
            subscribeTrackRunningTime.unsubscribe();
        }
        TrackingApi.getInstance().unregisterCallback(trackingStateListener);
        super.onViewDetached();
    }

    private void updateState() {
        // Reads all three flags fresh on each call, so callers pass no state; the view decides
        // what to show from the combination.
        boolean wifiEnabled = androidDP.isWifiEnabled();
        boolean gpsEnabled = androidDP.isGpsEnabled();
        boolean tracking = trackingDP.isTracking();

        view().updateStatus(wifiEnabled, gpsEnabled, tracking);
    }

    /**
     * Receives Events from TRACKING_EVENT_QUEUE on behalf of the attached view.
     */
    private class MyViewSubscriber extends ViewSubscriber<DriveView, Event> {
        public MyViewSubscriber(DriveView view) {
            super(view);
        }

        @Override
        public void onNext(Event event) {
            // Only WIFI_CHANGED and GPS_CHANGED refresh the status. Every other event type is
            // ignored. During a trip the ticker stops while either is off, so the warning stays.
            switch (event.getType()) {
                case WIFI_CHANGED:
                case GPS_CHANGED: {
                    updateState();
                    if (trackingDP.isTracking()) {
                        // setupTimer checks Wi-Fi and GPS again. When both are back on, it
                        // restarts the ticker from the stored start date, so the shown time
                        // continues instead of resetting.
                        setupTimer();
                    }
                    break;
                }
            }
        }
    }
}
