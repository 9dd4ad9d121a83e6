/*
 * Binds the RatingBar with id rating_view_bar from a source view into a RatingLayout's bar field,
 * and clears that field on unbind.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.mytripsdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.mitenia.autometrica.R;

public class RatingLayout_ViewBinding<T extends RatingLayout> implements Unbinder {
  protected T target;

  @UiThread
  public RatingLayout_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if no view with this id exists under source or if it is not a RatingBar, so the
    // layout must contain one.
    target.bar = Utils.findRequiredViewAsType(source, R.id.rating_view_bar, "field 'bar'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled on the first unbind(), so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bar = null;

    this.target = null;
  }
}
