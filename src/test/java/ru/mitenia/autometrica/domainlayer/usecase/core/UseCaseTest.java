/*
 * Checks that a UseCase runs its built observable on the first scheduler given to its constructor
 * and delivers results on the second. Each scheduler wraps a single-thread executor whose thread
 * has a known name, so each step can be traced to a thread.
 */
package ru.mitenia.autometrica.domainlayer.usecase.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;
import rx.Scheduler;
import rx.observers.TestSubscriber;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class UseCaseTest {

    @Test
    public void runsItsObservableOnTheFirstSchedulerAndDeliversOnTheSecond() {
        Scheduler work = Schedulers.from(Executors.newSingleThreadExecutor(r -> new Thread(r, "work")));
        Scheduler delivery = Schedulers.from(Executors.newSingleThreadExecutor(r -> new Thread(r, "delivery")));
        AtomicReference<String> deliveredOn = new AtomicReference<>();
        UseCase<String> useCase = new UseCase<String>(work, delivery) {
            @Override
            protected Observable<String> buildUseCaseObservable() {
                // The emitted value is the name of the thread the observable runs on, so it shows
                // the subscribe side.
                return Observable.fromCallable(() -> Thread.currentThread().getName());
            }
        };
        TestSubscriber<String> subscriber = new TestSubscriber<String>() {
            @Override
            public void onNext(String value) {
                // The thread is recorded inside onNext, so it is the thread the value is delivered
                // on.
                deliveredOn.set(Thread.currentThread().getName());
                super.onNext(value);
            }
        };

        useCase.execute(subscriber);
        // Both steps run on other threads, so the test waits for the terminal event before
        // asserting.
        subscriber.awaitTerminalEvent();

        subscriber.assertValue("work");
        assertEquals("delivery", deliveredOn.get());
        // Delivery also happens off the test's own thread.
        assertNotEquals(Thread.currentThread().getName(), deliveredOn.get());
    }
}
