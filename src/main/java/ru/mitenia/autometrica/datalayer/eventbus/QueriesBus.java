/*
 * Holds app-wide rxbus queues as static constants, one per event kind, so publishers and
 * subscribers share the same Queue instances.
 */
package ru.mitenia.autometrica.datalayer.eventbus;

import net.briritec.rxbus.Queue;

import ru.mitenia.autometrica.domainlayer.models.Event;
import ru.mitenia.autometrica.presentationlayer.models.NewTripTypeEventModel;
import ru.mitenia.autometrica.presentationlayer.models.UserStatus;

public class QueriesBus {

    /**
     * DpUtilsImpl publishes UserStatus.BAD_TOKEN here whenever a request is answered with code
     * 401.
     */
    public static final Queue<UserStatus> USER_STATUS_QUEUE = Queue.of(UserStatus.class).build();

    public static final Queue<Event> TRACKING_EVENT_QUEUE = Queue.of(Event.class)
            .build();

    public static final Queue<NewTripTypeEventModel> NEW_TRIP_TYPE_QUEUE = Queue.of(NewTripTypeEventModel.class)
            .build();

    public static final Queue<Boolean> CHAT_SNACKBAR_VISIBILITY = Queue.of(Boolean.class)
            .build();

    public static final Queue<Integer> CHAT_SNACKBAR_HEIGHT = Queue.of(Integer.class)
            .build();

    /**
     * Typed as Void, so a publish carries only the signal and no payload.
     */
    public static final Queue<Void> APP_SNACKBAR_VISIBILITY = Queue.of(Void.class)
            .build();
}
