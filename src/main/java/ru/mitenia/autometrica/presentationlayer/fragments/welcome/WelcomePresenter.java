/*
 * Presenter for the welcome screen; it holds only what BasePresenter needs: schedulers via the
 * constructor and analytics injected afterwards.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.welcome;

import javax.inject.Inject;

import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BasePresenter;

public class WelcomePresenter extends BasePresenter<WelcomeView> {

    @Inject
    public WelcomePresenter(SchedulersProvider schedulersProvider) {
        super(schedulersProvider);
    }

    @Override
    protected void sendAnalyticsOpenScreen() {


    }
}
