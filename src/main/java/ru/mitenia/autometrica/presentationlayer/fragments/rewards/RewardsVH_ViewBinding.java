/*
 * Wires a RewardsVH holder to its layout. The constructor finds the title, subtitle, datasheet and
 * icon views in the source view and stores them on the holder. It also routes clicks on the info
 * view to showInfo. unbind undoes all of this and may run only once.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.rewards;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.mitenia.autometrica.R;

public class RewardsVH_ViewBinding<T extends RewardsVH> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the info view.
   */
  private View view2131296668;

  @UiThread
  public RewardsVH_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is missing from source or the view has the wrong type, so a
    // layout lacking any of these views fails at bind time.
    target.rewardsName = Utils.findRequiredViewAsType(source, R.id.rewards_title, "field 'rewardsName'", TextView.class);
    target.rewardsExplain = Utils.findRequiredViewAsType(source, R.id.rewards_subtitle, "field 'rewardsExplain'", TextView.class);
    target.datasheet = Utils.findRequiredViewAsType(source, R.id.rewards_datasheet, "field 'datasheet'", LinearLayout.class);
    target.rewardsIcon = Utils.findRequiredViewAsType(source, R.id.rewards_icon, "field 'rewardsIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rewards_info, "method 'showInfo'");
    view2131296668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showInfo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rewardsName = null;
    target.rewardsExplain = null;
    target.datasheet = null;
    target.rewardsIcon = null;

    view2131296668.setOnClickListener(null);
    view2131296668 = null;

    this.target = null;
  }
}
