// Stand-in for the HERE map SDK: told when the map engine is ready.
package com.here.android.mpa.common;

public interface OnEngineInitListener {
    void onEngineInitializationCompleted(Error error);

    enum Error {
        NONE
    }
}
