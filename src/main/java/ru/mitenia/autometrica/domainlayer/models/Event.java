/*
 * Immutable pair of an event kind and an optional string value. The one-argument constructor
 * leaves the value null, and create does the same as the two-argument constructor.
 */
package ru.mitenia.autometrica.domainlayer.models;

public class Event {
    private final Type type;
    private final String value;

    public Event(Type type, String value) {
        this.type = type;
        this.value = value;
    }

    public Event(Type type) {
        this(type, null);
    }

    public static Event create(Type type, String value) {
        return new Event(type, value);
    }

    public Type getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public enum Type {
        WIFI_CHANGED, GPS_CHANGED
    }
}
