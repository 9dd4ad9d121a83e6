/*
 * Binds and releases the two views that RewardsFragment reads, on top of the bindings that
 * BaseFragment_ViewBinding handles.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.rewards;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.customviews.RoadImageView;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment_ViewBinding;

public class RewardsFragment_ViewBinding<T extends RewardsFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public RewardsFragment_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view is of
    // another type; the quoted field name appears in that message.
    target.roadView = Utils.findRequiredViewAsType(source, R.id.rewards_road, "field 'roadView'", RoadImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    // Clearing these fields after unbinding keeps the fragment from holding views of a destroyed
    // layout.
    target.roadView = null;
    target.recyclerView = null;
  }
}
