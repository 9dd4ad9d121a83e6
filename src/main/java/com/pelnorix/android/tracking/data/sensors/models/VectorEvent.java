package com.pelnorix.android.tracking.data.sensors.models;

/**
 * One sensor reading: three axis values and the time it was taken (seconds, as the caller gives
 * it). The no-argument form is the zero reading.
 */
public class VectorEvent {

    public final double x;
    public final double y;
    public final double z;
    public final double timestamp;

    public VectorEvent() {
        this(0, 0, 0, 0);
    }

    public VectorEvent(double x, double y, double z, double timestamp) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.timestamp = timestamp;
    }
}
