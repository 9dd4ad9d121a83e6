// Stand-in for the HERE map SDK: an object the app puts on the map.
package com.here.android.mpa.mapping;

import com.here.android.mpa.common.ViewObject;

public abstract class MapObject extends ViewObject {
    private final Type type;

    MapObject(Type type) {
        this.type = type;
    }

    @Override
    public ViewObject.Type getBaseType() {
        return ViewObject.Type.USER_OBJECT;
    }

    public Type getType() {
        return type;
    }

    public enum Type {
        MARKER,
        POLYLINE
    }
}
