package net.briritec.rxbus;

/**
 * Receiving end registered on a queue; the dispatcher hands it each event published there.
 */
public interface Station<T> {

    void receive(T event);
}
