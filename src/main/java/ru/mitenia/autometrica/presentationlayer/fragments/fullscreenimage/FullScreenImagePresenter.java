/*
 * Presenter for the full-screen image screen: it passes the schedulers to BasePresenter and adds
 * no behaviour of its own.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.fullscreenimage;

import javax.inject.Inject;

import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BasePresenter;

public class FullScreenImagePresenter extends BasePresenter<FullScreenImageView> {

    @Inject
    public FullScreenImagePresenter(SchedulersProvider schedulersProvider) {
        super(schedulersProvider);
    }

    /**
     * Left empty, so opening this screen sends no open-screen analytics event.
     */
    @Override
    protected void sendAnalyticsOpenScreen(){

    }
}
