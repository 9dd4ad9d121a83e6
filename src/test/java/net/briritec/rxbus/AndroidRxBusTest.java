/*
 * Checks that the Android bus hands each publish to the subscribers of its queue through the main
 * looper, so delivery waits until that looper runs. It also checks that unsubscribing drops items
 * published but not yet delivered.
 */
package net.briritec.rxbus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;

@RunWith(RobolectricTestRunner.class)
public class AndroidRxBusTest {

    private final Bus bus = AndroidRxBus.create(line -> { });
    private final Queue<String> queue = Queue.of(String.class).build();
    private final List<String> received = new ArrayList<>();
    private final Observer<String> observer = new Observer<String>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onNext(String s) {
            received.add(s);
        }
    };

    @Test
    public void deliversToSubscribersOfItsQueueOnTheMainThreadUntilUnsubscribed() throws Exception {
        Subscription subscription = bus.subscribe(queue, observer);
        // A second queue of the same element type, with the same observer, must receive nothing,
        // so queues are told apart by instance and not by type.
        bus.subscribe(Queue.of(String.class).build(), observer);

        Thread publisher = new Thread(() -> bus.publish(queue, "first"));
        publisher.start();
        publisher.join();
        assertEquals(0, received.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("first"), received);

        // "second" is published before unsubscribe but delivered after it, so the expected list
        // shows that delivery checks the subscription when the looper runs.
        bus.publish(queue, "second");
        subscription.unsubscribe();
        bus.publish(queue, "third");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("first"), received);
    }
}
