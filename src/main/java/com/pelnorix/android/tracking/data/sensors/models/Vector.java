/*
 * Mutable three-axis value; Rules blends its filter vectors in place and hands out copies.
 */
package com.pelnorix.android.tracking.data.sensors.models;

/**
 * Three axis values, zero until set.
 */
public class Vector {

    public double x;
    public double y;
    public double z;

    public Vector() {
    }

    public Vector(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
