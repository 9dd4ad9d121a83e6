package ru.mitenia.autometrica.domainlayer.usecase.core;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * Builds its observable at execute time on the caller's thread, subscribes on the first scheduler
 * and delivers on the second. unsubscribe() cancels every run still in flight.
 */
public abstract class UseCase<T> {

    private final Scheduler subscribeOn;
    private final Scheduler observeOn;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    protected UseCase(Scheduler subscribeOn, Scheduler observeOn) {
        this.subscribeOn = subscribeOn;
        this.observeOn = observeOn;
    }

    protected abstract Observable<T> buildUseCaseObservable();

    public void execute(Subscriber<? super T> subscriber) {
        subscriptions.add(buildUseCaseObservable()
                .subscribeOn(subscribeOn)
                .observeOn(observeOn)
                .subscribe(subscriber));
    }

    public void unsubscribe() {
        // clear() rather than unsubscribe() keeps the use case usable for a later execute.
        subscriptions.clear();
    }
}
