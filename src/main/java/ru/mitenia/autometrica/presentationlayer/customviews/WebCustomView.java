/*
 * Shows a web page inside a view animator, or a message with a retry action when offline.
 * onFinishInflate binds the three child views, so bind must come after inflation. bind checks
 * connectivity once. With a connection it shows the content child, installs a client that shows
 * the progress bar while a page loads and hides it when loading ends, enables JavaScript and loads
 * the url. Without one it shows the message view, whose retry runs bind again.
 */
package ru.mitenia.autometrica.presentationlayer.customviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.utils.BetterViewAnimator;
import ru.mitenia.autometrica.presentationlayer.utils.NetworkTools;

public class WebCustomView extends BetterViewAnimator {

    @BindView(R.id.web_view_web_view)
    WebView webView;
    @BindView(R.id.message_view)
    MessageView messageView;
    @BindView(R.id.web_view_progress)
    ProgressBar progressBar;

    public WebCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Fills the annotated fields. Before this point they are null.
        ButterKnife.bind(this);
    }

    public void bind(String url) {
        if (NetworkTools.hasConnection(getContext())) {

            setDisplayedChildId(R.id.web_view_content);
            // Each bind call installs a new client, replacing the one from any earlier call.
            webView.setWebViewClient(new MyWebViewClient() {
                @Override
                public void showProgress() {
                    progressBar.setVisibility(VISIBLE);
                }

                @Override
                public void hideProgress() {
                    progressBar.setVisibility(GONE);
                }

                @Override
                public void finish() {
                    progressBar.setVisibility(GONE);
                }
            });

            webView.setWebChromeClient(new WebChromeClient());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(url);
        } else {
            setDisplayedChildId(R.id.message_view);
            // The retry lambda captures url, so a retry repeats the connectivity check and, once
            // online, loads the same page.
            messageView.bind(R.string.frag_policy_err_network, () -> bind(url), android.R.color.black);
        }
    }

    /**
     * Subclasses decide how loading is shown: onPageStarted calls showProgress and onPageFinished
     * calls hideProgress.
     */
    public abstract class MyWebViewClient extends WebViewClient {
        public MyWebViewClient() {
            super();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            showProgress();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            hideProgress();
        }

        /**
         * Returns the default decision for navigation unchanged.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        /**
         * Errors are only logged and then passed to the default handling. The view stays on the
         * content child and no message is shown.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            Log.e("TAG", "ReceivedError:" + error);
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            Log.e("TAG", "onReceivedHttpError:" + errorResponse);
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            Log.e("TAG", "onReceivedSslError:" + error);
            super.onReceivedSslError(view, handler, error);
        }

        public abstract void showProgress();

        public abstract void hideProgress();

        public abstract void finish();
    }
}
