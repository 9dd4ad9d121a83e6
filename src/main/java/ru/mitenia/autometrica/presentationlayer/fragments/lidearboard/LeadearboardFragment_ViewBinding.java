/*
 * Binds the leaderboard pager and dots views into the fragment on top of the base binding, and
 * clears them on unbind.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.lidearboard;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.internal.Utils;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment_ViewBinding;

public class LeadearboardFragment_ViewBinding<T extends LeadearboardFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public LeadearboardFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.pager = Utils.findRequiredViewAsType(source, R.id.leaderboard_pager, "field 'pager'", RecyclerViewPager.class);
    target.dots = Utils.findRequiredViewAsType(source, R.id.leaderboard_dots, "field 'dots'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so the fields below can still be
    // cleared after the base call runs.
    T target = this.target;

    super.unbind();
    target.pager = null;
    target.dots = null;
  }
}
