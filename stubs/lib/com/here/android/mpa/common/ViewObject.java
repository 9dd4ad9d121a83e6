// Stand-in for the HERE map SDK: something shown on the map that a tap can select.
package com.here.android.mpa.common;

public abstract class ViewObject {

    public abstract Type getBaseType();

    public enum Type {
        USER_OBJECT
    }
}
