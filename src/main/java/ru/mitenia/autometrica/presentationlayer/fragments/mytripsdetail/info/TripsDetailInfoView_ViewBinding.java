/*
 * ButterKnife binding for TripsDetailInfoView: the constructor looks up each annotated id in the
 * source view and assigns it, type-checked, to the matching field of the target, and unbind clears
 * those fields again. The binding keeps the target until unbind, after which a second unbind
 * throws.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.mytripsdetail.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.fragments.mytripsdetail.RatingLayout;

public class TripsDetailInfoView_ViewBinding<T extends TripsDetailInfoView> implements Unbinder {
  /**
   * Null after unbind; unbind uses this to detect a repeat call.
   */
  protected T target;

  /**
   * Each lookup is required: if an id is absent or its view is not of the given class,
   * findRequiredViewAsType throws, and the quoted field name appears in the error message. Lookup
   * order does not matter, since each field is set independently.
   */
  @UiThread
  public TripsDetailInfoView_ViewBinding(T target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.trips_info_icon, "field 'icon'", ImageView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.trips_info_time_value, "field 'timeView'", TextView.class);
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.trips_info_phone_value, "field 'phoneView'", TextView.class);
    target.speedView = Utils.findRequiredViewAsType(source, R.id.trips_info_speed_value, "field 'speedView'", TextView.class);
    target.driverClickView = Utils.findRequiredViewAsType(source, R.id.trips_info_i_am_driver, "field 'driverClickView'", Button.class);
    target.placeAdateView = Utils.findRequiredViewAsType(source, R.id.trips_info_place_a_date, "field 'placeAdateView'", TextView.class);
    target.placeBdateView = Utils.findRequiredViewAsType(source, R.id.trips_info_place_b_date, "field 'placeBdateView'", TextView.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.trip_view_rating, "field 'rating'", RatingLayout.class);
    target.brakingView = Utils.findRequiredViewAsType(source, R.id.trips_info_braking_value, "field 'brakingView'", TextView.class);
    target.distanceView = Utils.findRequiredViewAsType(source, R.id.trips_info_distance_value, "field 'distanceView'", TextView.class);
    target.placeAstreetView = Utils.findRequiredViewAsType(source, R.id.trips_info_place_a_street, "field 'placeAstreetView'", TextView.class);
    target.placeBstreetView = Utils.findRequiredViewAsType(source, R.id.trips_info_place_b_street, "field 'placeBstreetView'", TextView.class);
    target.accelerationView = Utils.findRequiredViewAsType(source, R.id.trips_info_acceleration_value, "field 'accelerationView'", TextView.class);
    target.abPoint = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'abPoint'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each field drops the target's references to its child views, so the setters of
    // TripsDetailInfoView must not be called after unbind, as they would hit null fields.
    target.icon = null;
    target.timeView = null;
    target.phoneView = null;
    target.speedView = null;
    target.driverClickView = null;
    target.placeAdateView = null;
    target.placeBdateView = null;
    target.rating = null;
    target.brakingView = null;
    target.distanceView = null;
    target.placeAstreetView = null;
    target.placeBstreetView = null;
    target.accelerationView = null;
    target.abPoint = null;

    // Cleared last, so a second unbind hits the check above and throws.
    this.target = null;
  }
}
