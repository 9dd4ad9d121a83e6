/*
 * Sets BaseMainVH.progress from the item view and clears it on unbind. Subclasses extend this
 * binding and must reach this unbind through super, as @CallSuper marks.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.lidearboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.mitenia.autometrica.R;

public class BaseMainVH_ViewBinding<T extends BaseMainVH> implements Unbinder {
  protected T target;

  @UiThread
  public BaseMainVH_ViewBinding(T target, View source) {
    this.target = target;

    target.progress = Utils.findRequiredView(source, R.id.progress_wheel, "field 'progress'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind on the same binding throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progress = null;

    this.target = null;
  }
}
