/*
 * Custom FrameLayout that inflates the trip info layout into itself, binds its child views through
 * ButterKnife and pushes each incoming value straight into one widget. Values arrive through the
 * MvpView setters from a caller such as TripsDetailInfoViewHolder, so the view keeps no trip state
 * beyond what its widgets show.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.mytripsdetail.info;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.fragments.mytripsdetail.RatingLayout;

public class TripsDetailInfoView extends FrameLayout implements TripsDetailInfoMvpView{

    @BindView(R.id.trips_info_icon)
    ImageView icon;
    @BindView(R.id.trips_info_distance_value)
    TextView distanceView;
    @BindView(R.id.trips_info_time_value)
    TextView timeView;
    @BindView(R.id.trips_info_acceleration_value)
    TextView accelerationView;
    @BindView(R.id.trips_info_speed_value)
    TextView speedView;
    @BindView(R.id.trips_info_braking_value)
    TextView brakingView;
    @BindView(R.id.trips_info_phone_value)
    TextView phoneView;
    @BindView(R.id.trips_info_place_a_date)
    TextView placeAdateView;
    @BindView(R.id.trips_info_place_a_street)
    TextView placeAstreetView;
    @BindView(R.id.trips_info_place_b_date)
    TextView placeBdateView;
    @BindView(R.id.trips_info_place_b_street)
    TextView placeBstreetView;
    @BindView(R.id.trips_info_i_am_driver)
    Button driverClickView;
    @BindView(R.id.trip_view_rating)
    RatingLayout rating;
    @BindView(R.id.imageView2)
    ImageView abPoint;

    /**
     * Used when the view is inflated from XML; it passes 0 as the default style attribute, so no
     * theme style attribute is looked up beyond attrs.
     */
    public TripsDetailInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TripsDetailInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Must run in the constructor before any setter: it inflates with attachToRoot true so the
     * layout's views become children of this FrameLayout, and only after that can ButterKnife find
     * them.
     */
    private void init() {
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_trips_detail_info, this, true);

        // Binds with this as both target and source, so ids are looked up among this view's own
        // children; a missing id fails here with an exception rather than later in a setter.
        ButterKnife.bind(this,this);

        // The icon starts hidden; showDriver shows it when there is one.
        icon.setVisibility(View.GONE);
    }

    @Override
    public void setDistance(String distance) {
        distanceView.setText(distance);
    }

    @Override
    public void setTime(String minute) {
        timeView.setText(minute);
    }

    @Override
    public void setAcceleration(String count) {
        accelerationView.setText(count);
    }

    @Override
    public void setSpeed(String speed) {
        speedView.setText(speed);
    }

    @Override
    public void setBraking(String count) {
        brakingView.setText(count);
    }

    @Override
    public void setPhone(String minute) {
        phoneView.setText(minute);
    }

    @Override
    public void setPlaceAdate(String date) {
        placeAdateView.setText(date);
    }

    @Override
    public void setPlaceAstreet(String street) {
        placeAstreetView.setText(street);
    }

    @Override
    public void setPlaceBdate(String date) {
        placeBdateView.setText(date);
    }

    @Override
    public void setPlaceBstreet(String street) {
        placeBstreetView.setText(street);
    }

    @Override
    public void setRating(float rating) {
        // Passes 100 together with the rating to RatingLayout.bindTo; the float is forwarded
        // unchanged.
        this.rating.bindTo(100, rating);
    }

    @Override
    public void showDriver(@StringRes int text, @DrawableRes int drawable) {
        driverClickView.setText(text);
        icon.setImageResource(drawable);
        // A drawable of 0 hides the icon; for example, the holder passes 0 for a DRIVER trip whose
        // origin changed, so only the button text shows.
        icon.setVisibility(drawable == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setListener(Runnable onClickListener) {
        // A null listener disables the button so it cannot be clicked; otherwise the button is
        // enabled and each click runs the Runnable.
        if (onClickListener==null) {
            driverClickView.setEnabled(false);
        } else {
            driverClickView.setEnabled(true);
            driverClickView.setOnClickListener(l -> onClickListener.run());
        }
    }
}
