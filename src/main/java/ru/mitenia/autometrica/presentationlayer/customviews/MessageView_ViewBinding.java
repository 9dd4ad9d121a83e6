/*
 * Connects a MessageView's message and refresh fields to their views under source and routes
 * clicks on the refresh view to clickRefresh. Unbind reverses all of this once and throws if it is
 * called again.
 */
package ru.mitenia.autometrica.presentationlayer.customviews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.mitenia.autometrica.R;

public class MessageView_ViewBinding<T extends MessageView> implements Unbinder {
  protected T target;

  private View refreshView;

  @UiThread
  public MessageView_ViewBinding(final T target, View source) {
    this.target = target;

    target.message = Utils.findRequiredViewAsType(source, R.id.message_view_text, "field 'message'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.message_view_refresh, "field 'refresh' and method 'clickRefresh'");
    target.refresh = Utils.castView(view, R.id.message_view_refresh, "field 'refresh'", AppCompatButton.class);
    // The raw view is kept here so unbind can detach the click listener after the target's refresh
    // field has already been nulled.
    refreshView = view;
    // The debouncing listener drops clicks that come in quick succession before passing one on to
    // clickRefresh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRefresh();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.message = null;
    target.refresh = null;

    refreshView.setOnClickListener(null);
    refreshView = null;

    this.target = null;
  }
}
