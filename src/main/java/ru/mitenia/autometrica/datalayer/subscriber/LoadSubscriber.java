package ru.mitenia.autometrica.datalayer.subscriber;

import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseView;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BindType;

/**
 * Shows the view's progress while loading, binds each value into a view that is a BindType and
 * hands errors to the view. Does nothing once the view is gone.
 */
public class LoadSubscriber<V extends BaseView, T> extends ViewSubscriber<V, T> {

    public LoadSubscriber(V view) {
        super(view);
    }

    @Override
    public void onStart() {
        V view = view();
        if (view != null) view.showProgress();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onNext(T value) {
        V view = view();
        if (view instanceof BindType) ((BindType<T>) view).bind(value);
    }

    @Override
    public void onCompleted() {
        V view = view();
        if (view != null) view.hideProgress();
    }

    @Override
    public void onError(Throwable e) {
        V view = view();
        if (view != null) {
            view.hideProgress();
            view.handleError(e);
        }
    }
}
