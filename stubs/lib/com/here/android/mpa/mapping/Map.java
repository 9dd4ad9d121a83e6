// Stand-in for the HERE map SDK: keeps the objects on the map, its centre and its transform listeners; renders nothing.
package com.here.android.mpa.mapping;

import com.here.android.mpa.common.GeoCoordinate;

import java.util.ArrayList;
import java.util.List;

public class Map {
    private final List<MapObject> mapObjects = new ArrayList<>();
    private final List<OnTransformListener> transformListeners = new ArrayList<>();
    private GeoCoordinate center;
    private boolean useSystemLanguage;

    public void addMapObjects(List<MapObject> objects) {
        mapObjects.addAll(objects);
    }

    public void removeMapObjects(List<MapObject> objects) {
        mapObjects.removeAll(objects);
    }

    /** The objects on the map now, for tests. */
    public List<MapObject> getMapObjects() {
        return mapObjects;
    }

    public void setCenter(GeoCoordinate center, Animation animation) {
        this.center = center;
    }

    public void setUseSystemLanguage() {
        useSystemLanguage = true;
    }

    public void addTransformListener(OnTransformListener listener) {
        transformListeners.add(listener);
    }

    public enum Animation {
        NONE
    }

    public interface OnTransformListener {
        void onMapTransformStart();

        void onMapTransformEnd(MapState mapState);
    }
}
