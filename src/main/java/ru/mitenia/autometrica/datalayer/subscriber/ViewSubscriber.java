/*
 * Rx Subscriber base that holds its view only weakly, so a pending subscription does not keep the
 * view reachable; completion and errors do nothing unless a subclass overrides them.
 */
package ru.mitenia.autometrica.datalayer.subscriber;

import java.lang.ref.WeakReference;

import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseView;

import rx.Subscriber;

public abstract class ViewSubscriber<V extends BaseView, T> extends Subscriber<T> {

    private final WeakReference<V> viewRef;

    public ViewSubscriber(V view) {
        this.viewRef = new WeakReference<>(view);
    }

    /**
     * Returns null once the view has been garbage-collected, so callers must check before using
     * it.
     */
    protected V view() {
        return viewRef.get();
    }

    @Override
    public void onCompleted() {
        // do nothing
    }

    @Override
    public void onError(Throwable e) {
        // do nothing
    }

}
