/*
 * Shows a page in an in-app WebView with JavaScript and zoom on, titled from a string resource.
 * The fragment passes its start URL to WevVIewPresenter, which calls back loadUrl; later link
 * clicks go through MyWebViewClient to the presenter, which either lets the WebView load them or
 * sends them to openUrlInExternalBrowser. Progress is shown on each loadUrl and hidden when a page
 * finishes or fails.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.webview;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment;
import ru.mitenia.autometrica.presentationlayer.utils.IToolbar;

public class WevVIewScreenFragment extends BaseFragment<WevVIewPresenter> implements WevVIewView {

    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TITLE = "title";

    @BindView(R.id.webview)
    WebView webView;

    /**
     * Arguments go in the Bundle rather than fields so they are restored when Android recreates
     * the fragment.
     */
    public static WevVIewScreenFragment open(String url,@StringRes int titleId) {
        WevVIewScreenFragment f = new WevVIewScreenFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_URL,url);
        args.putInt(EXTRA_TITLE,titleId);
        f.setArguments(args);
        return f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_wevviewscreen_fragment;
    }

    @Override
    protected void onCreateView(View view, Bundle savedInstanceState) {


        WebSettings webSettings =   webView.getSettings();
        webSettings.setJavaScriptEnabled(true);


        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);


        Bundle args = getArguments();

        // Bundle.getInt returns 0 when the title key is absent.
        int titleId = args.getInt(EXTRA_TITLE);
        IToolbar toolbar = getToolbar();
        toolbar.setText(titleId);
        toolbar.show();


        String url = args.getString(EXTRA_URL);
        getPresenter().init(url);


        webView.setWebViewClient(new MyWebViewClient());


    }

    @Override
    public void loadUrl(String url) {
        showProgress();
        webView.loadUrl(url);

    }

    @Override
    public void openUrlInExternalBrowser(String url) {

        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void daggerInject() {
        DaggerWevVIewScreenComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);

    }


    private class MyWebViewClient extends WebViewClient {

        /**
         * Returning true stops the WebView from loading the link; false, for null links, links not
         * starting with htt, or ones starting with the start URL, lets it load here.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // The presenter decides whether the link opens in the external browser; such a link
            // is not loaded here as well.
            return getPresenter().redirectUrl(url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            hideProgress();
        }

        /**
         * Hiding progress here as well keeps the indicator from staying up after a failed load.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            hideProgress();

        }
    }

}
