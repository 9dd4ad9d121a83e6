package net.briritec.rxbus;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.functions.Action1;

/**
 * Bus that delivers every event on the main thread, whatever thread publishes it. An event reaches
 * the observers subscribed when it is published; nothing is replayed to later subscribers.
 */
public final class AndroidRxBus implements Bus {

    private final Dispatcher dispatcher = new QueueDispatcher();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Action1<String> logger;

    private AndroidRxBus(Action1<String> logger) {
        this.logger = logger;
    }

    /**
     * The logger receives one line per published event.
     */
    public static Bus create(Action1<String> logger) {
        return new AndroidRxBus(logger);
    }

    @Override
    public <T> void publish(Queue<T> queue, T event) {
        logger.call("publish " + queue + ": " + event);
        dispatcher.publish(queue, event);
    }

    @Override
    public <T> Subscription subscribe(Queue<T> queue, Observer<T> observer) {
        ObserverStation<T> station = new ObserverStation<>(observer);
        dispatcher.register(queue, station);
        return station;
    }

    /**
     * Hands each event to its observer on the main thread; unsubscribing removes it from the
     * dispatcher.
     */
    private final class ObserverStation<T> implements Station<T>, Subscription {
        private final Observer<T> observer;
        private volatile boolean unsubscribed;

        ObserverStation(Observer<T> observer) {
            this.observer = observer;
        }

        @Override
        public void receive(T event) {
            mainHandler.post(() -> {
                // An unsubscribe between publish and delivery still stops the event.
                if (!unsubscribed) observer.onNext(event);
            });
        }

        @Override
        public void unsubscribe() {
            unsubscribed = true;
            dispatcher.unregister(this);
        }

        @Override
        public boolean isUnsubscribed() {
            return unsubscribed;
        }
    }

    /**
     * Keeps the stations of each queue. Queue does not override equals, so the map matches queues
     * by identity. Publishing works on a copy, so stations may unregister meanwhile.
     */
    private static final class QueueDispatcher implements Dispatcher {
        private final Map<Queue<?>, List<Station<?>>> stations = new HashMap<>();

        @Override
        public synchronized <T> void register(Queue<T> queue, Station<T> station) {
            List<Station<?>> list = stations.get(queue);
            if (list == null) {
                list = new ArrayList<>();
                stations.put(queue, list);
            }
            list.add(station);
        }

        @Override
        public synchronized <T> void unregister(Station<T> station) {
            for (List<Station<?>> list : stations.values()) {
                list.remove(station);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> void publish(Queue<T> queue, T event) {
            List<Station<?>> copy;
            synchronized (this) {
                List<Station<?>> list = stations.get(queue);
                if (list == null) return;
                copy = new ArrayList<>(list);
            }
            for (Station<?> station : copy) {
                ((Station<T>) station).receive(event);
            }
        }
    }
}
