/*
 * Connects a MyTripsVH to its row layout: the constructor looks up twelve views by id into the
 * holder's fields and puts a click listener on the more button that calls showMore. unbind
 * reverses this, clearing the fields and the listener, and works only once per binding.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.mytrips;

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

public class MyTripsVH_ViewBinding<T extends MyTripsVH> implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Kept so unbind can detach the click listener set on it.
   */
  private View moreBtn;

  @UiThread
  public MyTripsVH_ViewBinding(T target, View view) {
    this.target = target;

    target.date = Utils.findRequiredViewAsType(view, R.id.trips_date_1, "field \'date\'", TextView.class);
    target.duraction = Utils.findRequiredViewAsType(view, R.id.trips_duraction, "field \'duraction\'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(view, R.id.trips_distance, "field \'distance\'", TextView.class);
    target.typeIcon = Utils.findRequiredViewAsType(view, R.id.trips_type_icon, "field \'typeIcon\'", ImageView.class);
    target.streetStart = Utils.findRequiredViewAsType(view, R.id.trips_street_start, "field \'streetStart\'", TextView.class);
    target.streetEnd = Utils.findRequiredViewAsType(view, R.id.trips_street_end, "field \'streetEnd\'", TextView.class);
    target.timeStart = Utils.findRequiredViewAsType(view, R.id.trips_time_start, "field \'timeStart\'", TextView.class);
    target.timeEnd = Utils.findRequiredViewAsType(view, R.id.trips_time_end, "field \'timeEnd\'", TextView.class);
    target.time = Utils.findRequiredViewAsType(view, R.id.trips_time_start_end, "field \'time\'", TextView.class);
    target.distanceAndTime = Utils.findRequiredViewAsType(view, R.id.trips_distance_and_time, "field \'distanceAndTime\'", TextView.class);
    target.preview = Utils.findRequiredViewAsType(view, R.id.trips_preview_container, "field \'preview\'", LinearLayout.class);
    target.moreInfo = Utils.findRequiredViewAsType(view, R.id.trips_more_info, "field \'moreInfo\'", LinearLayout.class);
    // The description names the showMore method, so a missing trips_more_btn is reported against
    // that method.
    moreBtn = Utils.findRequiredView(view, R.id.trips_more_btn, "method \'showMore\'");
    // Butter Knife's debouncing listener ignores further clicks until the current one has been
    // handled on the main thread, so a fast double tap calls showMore once.
    moreBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showMore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.date = null;
      target.duraction = null;
      target.distance = null;
      target.typeIcon = null;
      target.streetStart = null;
      target.streetEnd = null;
      target.timeStart = null;
      target.timeEnd = null;
      target.time = null;
      target.distanceAndTime = null;
      target.preview = null;
      target.moreInfo = null;

      // The listener is removed before the reference is dropped, so the button no longer points
      // back to the holder.
      moreBtn.setOnClickListener(null);
      moreBtn = null;

      this.target = null;
  }
}
