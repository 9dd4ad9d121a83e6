/*
 * ButterKnife binding that assigns the header's lidearboardUserView field from the view with id
 * rating_user_view, throwing if that view is missing or of another type. unbind clears that field
 * and the target, so a second unbind throws IllegalStateException.
 */
package ru.mitenia.autometrica.presentationlayer.customviews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.mitenia.autometrica.R;

public class LidearboardHeaderView_ViewBinding<T extends LidearboardHeaderView> implements Unbinder {
  protected T target;

  @UiThread
  public LidearboardHeaderView_ViewBinding(T target, View source) {
    this.target = target;

    target.lidearboardUserView = Utils.findRequiredViewAsType(source, R.id.rating_user_view, "field 'lidearboardUserView'", LidearboardUserView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lidearboardUserView = null;

    this.target = null;
  }
}
