package net.briritec.rxbus;

import rx.Observer;
import rx.Subscription;

/**
 * Publishes events to queues and delivers them to the observers subscribed to the same queue.
 */
public interface Bus {

    <T> void publish(Queue<T> queue, T event);

    /**
     * The observer receives onNext only, until the returned subscription is unsubscribed.
     */
    <T> Subscription subscribe(Queue<T> queue, Observer<T> observer);
}
