/*
 * Butter Knife binding for the trip detail fragment. The constructor first lets the base binding
 * bind its own views, then finds each @BindView view in the inflated source by id and type,
 * failing when a required view is missing. unbind clears the same fields so the fragment keeps no
 * view references after its views are gone.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.mytripsdetail;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.internal.Utils;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment_ViewBinding;
import ru.mitenia.autometrica.presentationlayer.fragments.mytripsdetail.info.TripsDetailInfoView;

public class MyTripsDetailScreenFragment_ViewBinding<T extends MyTripsDetailScreenFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public MyTripsDetailScreenFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.infoView = Utils.findRequiredViewAsType(source, R.id.trips_info, "field 'infoView'", TripsDetailInfoView.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.trip_view_rating, "field 'rating'", RatingLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.trips_view_pager, "field 'viewPager'", ViewPager.class);
    target.legendDots = Utils.findRequiredViewAsType(source, R.id.legend_radio, "field 'legendDots'", RadioGroup.class);
    target.dotsLayout = Utils.findRequiredViewAsType(source, R.id.legend_radio_layout, "field 'dotsLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local before super.unbind(), and the local is used afterwards to clear
    // this class's fields.
    T target = this.target;
    super.unbind();

    target.infoView = null;
    target.rating = null;
    target.viewPager = null;
    target.legendDots = null;
    target.dotsLayout = null;
  }
}
