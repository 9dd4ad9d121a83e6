/*
 * Emits a device id as a String, and offers unregister with no result.
 */
package ru.mitenia.autometrica.domainlayer.providers;

import rx.Observable;

public interface GcmDP {
    Observable<String> getGcmDeviceId();

    void unregister();
}
