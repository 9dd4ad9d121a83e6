/*
 * Binds the WebView from the inflated layout onto the fragment's webView field and clears it on
 * unbind, after the base binding.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.webview;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment_ViewBinding;

public class WevVIewScreenFragment_ViewBinding<T extends WevVIewScreenFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public WevVIewScreenFragment_ViewBinding(T target, View source) {
    super(target, source);

    // Fails if the layout lacks R.id.webview or that view is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    // Captured before super.unbind so the field can still be cleared afterwards.
    T target = this.target;

    super.unbind();

    target.webView = null;
  }
}
