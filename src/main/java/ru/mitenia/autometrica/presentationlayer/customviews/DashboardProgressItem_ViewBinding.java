/*
 * ButterKnife binding that fills the item's progress and item TextViews by id from the source
 * view; the required lookup throws, naming the field, if a view is missing or has another type.
 * unbind nulls both fields and the target, so calling it twice throws IllegalStateException.
 */
package ru.mitenia.autometrica.presentationlayer.customviews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.mitenia.autometrica.R;

public class DashboardProgressItem_ViewBinding<T extends DashboardProgressItem> implements Unbinder {
  protected T target;

  @UiThread
  public DashboardProgressItem_ViewBinding(T target, View source) {
    this.target = target;

    target.progress = Utils.findRequiredViewAsType(source, R.id.main_stat_rating_count_ms, "field 'progress'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.main_stat_legend_ms, "field 'item'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progress = null;
    target.item = null;

    this.target = null;
  }
}
