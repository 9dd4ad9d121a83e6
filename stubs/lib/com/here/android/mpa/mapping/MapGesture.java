// Stand-in for the HERE map SDK: keeps the gesture listeners; selectMapObjects hands them a tap on map objects.
package com.here.android.mpa.mapping;

import com.here.android.mpa.common.ViewObject;

import java.util.ArrayList;
import java.util.List;

public class MapGesture {
    private final List<OnGestureListener> listeners = new ArrayList<>();

    public void addOnGestureListener(OnGestureListener listener) {
        listeners.add(listener);
    }

    /**
     * Not in the SDK: lets a run or test tap the given objects, as a user tap on them would.
     */
    public void selectMapObjects(List<ViewObject> objects) {
        for (OnGestureListener listener : new ArrayList<>(listeners)) {
            listener.onMapObjectsSelected(objects);
        }
    }

    public interface OnGestureListener {
        boolean onMapObjectsSelected(List<ViewObject> objects);

        class OnGestureListenerAdapter implements OnGestureListener {
            @Override
            public boolean onMapObjectsSelected(List<ViewObject> objects) {
                return false;
            }
        }
    }
}
