/*
 * Binds the trip list's RecyclerView, swipe layout and empty view from the inflated layout into
 * the fragment's fields, on top of the base fragment's bindings, and clears them again on unbind.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.mytrips;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment_ViewBinding;

public class MyTripsScreenFragment_ViewBinding<T extends MyTripsScreenFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public MyTripsScreenFragment_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws if the id is absent or of another view type, so layout
    // mismatches fail at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.empty = Utils.findRequiredView(source, R.id.trips_empty_view, "field 'empty'");
  }

  @Override
  public void unbind() {
    MyTripsScreenFragment target = (MyTripsScreenFragment) this.target;

    // Base bindings are released first, then these three fields are cleared.
    super.unbind();

    target.recyclerView = null;
    target.refreshLayout = null;
    target.empty = null;
  }
}
