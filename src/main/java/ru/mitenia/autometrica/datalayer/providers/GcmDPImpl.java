/*
 * Supplies the GCM registration id as a single-item Observable. If the device is not registered,
 * it registers through GcmManager and emits the id from the callback; otherwise it emits the
 * stored id at once. unregister hands off to GcmManager.
 */
package ru.mitenia.autometrica.datalayer.providers;

import android.content.Context;
import android.util.Log;

import ru.mitenia.autometrica.domainlayer.providers.GcmDP;
import ru.mitenia.autometrica.presentationlayer.gcm.GcmManager;

import rx.Observable;

public class GcmDPImpl implements GcmDP {

    private final GcmManager gcm;
    private final Context context;

    public GcmDPImpl(GcmManager gcm, Context context) {
        this.gcm = gcm;
        this.context = context;
    }


    @Override
    public Observable<String> getGcmDeviceId() {
        // Observable.create runs this body again for each subscriber, so each subscription made
        // while unregistered starts its own register call.
        return Observable.create(subscriber -> {
            if (!gcm.isRegistered(context)) {
                gcm.register(context, new GcmManager.GcmStatus() {
                    @Override
                    public void onSuccess(String value) {
                        subscriber.onNext(value);
                        subscriber.onCompleted();
                    }

                    // a failed registration yields an empty id instead of an error
                    @Override
                    public void onError(String value) {
                        subscriber.onNext("");
                        subscriber.onCompleted();
                    }
                });
            } else {
                Log.d("GCM", "GCM id (GcmDPImpl) = " + gcm.getRegistrationId(context));
                // Already registered: the stored id is emitted and the stream completes on the
                // subscribing thread.
                subscriber.onNext(gcm.getRegistrationId(context));
                subscriber.onCompleted();
            }
        });

    }
    @Override
    public void unregister() {
        // Unregistering does not touch any Observable already returned by getGcmDeviceId.
        gcm.unregister(context);
    }
}
