/*
 * Operations the web view presenter calls on its screen: load inside, or open externally.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.webview;

import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseView;

public interface WevVIewView extends BaseView {

    void loadUrl(String url);

    void openUrlInExternalBrowser(String url);
}
