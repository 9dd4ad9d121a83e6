package ru.mitenia.autometrica.presentationlayer.fragments.webview;

import javax.inject.Inject;

import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BasePresenter;

/**
 * Loads one start URL and sends outgoing links to the external browser.
 */
public class WevVIewPresenter extends BasePresenter<WevVIewView> {

    private String url;
    @Inject
    public WevVIewPresenter(SchedulersProvider schedulersProvider) {
        super(schedulersProvider);
    }

    @Override
    protected void sendAnalyticsOpenScreen() {


    }

    /**
     * Null URLs and URLs not starting with "htt" (neither http nor https) are ignored. Returns
     * true when the link went to the external browser.
     */
    public boolean redirectUrl(String url) {
        if (url == null) {
            return false;
        }
        if (!url.startsWith("htt")) {
            return false;
        }

        // links outside the start page go to the external browser
        if (url.startsWith(this.url)) {
            return false;
        }


        view().openUrlInExternalBrowser(url);
        return true;
    }

    /**
     * Stores the start URL first, because redirectUrl compares every later link against it.
     */
    public void init(String url) {
        this.url=url;
        view().loadUrl(url);
    }
}
