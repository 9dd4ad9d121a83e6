/*
 * Binds the dashboard fragment's views by id after the base class has bound its own, and clears
 * them again on unbind. Every lookup is required: a missing id or a view of the wrong class throws
 * while the binding is created, naming the field in the message.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.dashboard;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.customviews.CircleProgressBar;
import ru.mitenia.autometrica.presentationlayer.customviews.DashboardProgressItem;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment_ViewBinding;

public class DashboardScreenFragment_ViewBinding<T extends DashboardScreenFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public DashboardScreenFragment_ViewBinding(T target, View source) {
    // The base binding runs first, so the fields it owns are ready before the dashboard's own
    // views are looked up.
    super(target, source);

    // The quoted field name is used only in the error message; the ids and classes must match the
    // layout and the fragment's field types.
    target.ratingView = Utils.findRequiredViewAsType(source, R.id.dashboard_rating, "field 'ratingView'", CircleProgressBar.class);
    target.weeklyProgressView = Utils.findRequiredViewAsType(source, R.id.dashboard_weekly_progress, "field 'weeklyProgressView'", CircleProgressBar.class);
    target.maneuverItem = Utils.findRequiredViewAsType(source, R.id.dashboard_maneuver, "field 'maneuverItem'", DashboardProgressItem.class);
    target.speedingItem = Utils.findRequiredViewAsType(source, R.id.dashboard_speeding, "field 'speedingItem'", DashboardProgressItem.class);
    target.mileageItem = Utils.findRequiredViewAsType(source, R.id.dashboard_mileage, "field 'mileageItem'", DashboardProgressItem.class);
    target.drivingTimeItem = Utils.findRequiredViewAsType(source, R.id.dashboard_drivingtime, "field 'drivingTimeItem'", DashboardProgressItem.class);
    target.phoneItem = Utils.findRequiredViewAsType(source, R.id.dashboard_phone, "field 'phoneItem'", DashboardProgressItem.class);
    target.lastTripView = Utils.findRequiredViewAsType(source, R.id.dashboard_last_trip, "field 'lastTripView'", TextView.class);
  }

  @Override
  public void unbind() {
    // Kept in a local so the fields below can still be cleared after super.unbind has run.
    T target = this.target;
    super.unbind();

    // Nulling each field means the fragment no longer holds views from the torn-down layout.
    target.ratingView = null;
    target.weeklyProgressView = null;
    target.maneuverItem = null;
    target.speedingItem = null;
    target.mileageItem = null;
    target.drivingTimeItem = null;
    target.phoneItem = null;
    target.lastTripView = null;
  }
}
