/*
 * Declares registering a station on a queue, unregistering it, and publishing typed events.
 */
package net.briritec.rxbus;

public interface Dispatcher {

    <T> void register(Queue<T> queue, Station<T> station);

    <T> void unregister(Station<T> station);

    <T> void publish(Queue<T> queue, T event);
}
