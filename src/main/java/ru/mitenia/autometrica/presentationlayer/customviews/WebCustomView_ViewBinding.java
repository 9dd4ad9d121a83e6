/*
 * Wires the three WebCustomView fields to their child views by id and clears them on unbind. The
 * constructor looks up each view and checks its type. The string names the field in the error
 * raised when a view is missing or has the wrong type.
 */
package ru.mitenia.autometrica.presentationlayer.customviews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.mitenia.autometrica.R;

public class WebCustomView_ViewBinding<T extends WebCustomView> implements Unbinder {
  protected T target;

  @UiThread
  public WebCustomView_ViewBinding(T target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view_web_view, "field 'webView'", WebView.class);
    target.messageView = Utils.findRequiredViewAsType(source, R.id.message_view, "field 'messageView'", MessageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.web_view_progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only one unbind is allowed. A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls the fields so the target keeps no view references after unbinding.
    target.webView = null;
    target.messageView = null;
    target.progressBar = null;

    this.target = null;
  }
}
