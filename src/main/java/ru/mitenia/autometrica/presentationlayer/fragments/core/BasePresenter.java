package ru.mitenia.autometrica.presentationlayer.fragments.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import ru.mitenia.autometrica.datalayer.analytics.Analytics;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.usecase.core.UseCase;

/**
 * Holds its view between attachView and detachView. Detaching cancels the registered use cases,
 * so their subscribers no longer reach the view.
 */
public abstract class BasePresenter<V extends BaseView> {

    @Inject
    protected Analytics analytics;

    private final List<UseCase> useCases = new ArrayList<>();
    private V view;

    public BasePresenter(SchedulersProvider schedulersProvider) {
    }

    protected abstract void sendAnalyticsOpenScreen();

    /**
     * Called by the host of the view once its views are ready; detachView must follow.
     */
    public void attachView(V view) {
        this.view = view;
        onViewAttached();
    }

    public void detachView() {
        onViewDetached();
    }

    public void onViewAttached() {
        sendAnalyticsOpenScreen();
    }

    public void onViewDetached() {
        for (UseCase useCase : useCases) {
            useCase.unsubscribe();
        }
        view = null;
    }

    protected V view() {
        return view;
    }

    protected void addUseCases(UseCase... useCases) {
        Collections.addAll(this.useCases, useCases);
    }
}
