/*
 * Renders one trip row: bind fills date, times, streets, distance and duration through the
 * formatter and picks the trip-type icon. Taps on the row or on its more button hand the row's
 * TripsModel to the click listener. The model is read from view tags rather than a field, so
 * clicks depend on the tag holding the bound model.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.mytrips;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseVH;
import ru.mitenia.autometrica.presentationlayer.fragments.core.MySimpleBaseAdapter;
import ru.mitenia.autometrica.presentationlayer.models.TripType;
import ru.mitenia.autometrica.presentationlayer.models.TripsModel;
import ru.mitenia.autometrica.presentationlayer.utils.TintIcons;

public class MyTripsVH extends BaseVH<TripsModel> {

    @BindView(R.id.trips_date_1) TextView date;
    @BindView(R.id.trips_duraction) TextView duraction;
    @BindView(R.id.trips_distance) TextView distance;
    @BindView(R.id.trips_type_icon) ImageView typeIcon;

    @BindView(R.id.trips_street_start) TextView streetStart;
    @BindView(R.id.trips_street_end) TextView streetEnd;
    @BindView(R.id.trips_time_start) TextView timeStart;
    @BindView(R.id.trips_time_end) TextView timeEnd;
    @BindView(R.id.trips_time_start_end) TextView time;
    @BindView(R.id.trips_distance_and_time) TextView distanceAndTime;

    @BindView(R.id.trips_preview_container) LinearLayout preview;
    @BindView(R.id.trips_more_info) LinearLayout moreInfo;

    private final MySimpleBaseAdapter.OnClickListener<TripsModel> onClick;
    private final MyTripsTextFormat formatter;

    public MyTripsVH(View itemView, MySimpleBaseAdapter.OnClickListener<TripsModel> onClick, MyTripsTextFormat formatter) {
        super(itemView, null);
        this.onClick = onClick;
        this.formatter = formatter;
        // The whole row reacts to taps, taking the model from the item view's tag.
        itemView.setOnClickListener(v -> click((TripsModel)v.getTag()));
    }

    @Override
    public void bind(TripsModel model) {
        date.setText(formatter.shortDateWithoutYear(model.getDate()));

        //вв уре есть запятая с пробелом
        time.setText(formatter.range(model.getTimeStart(), model.getTimeEnd()).concat(", "));

        duraction.setText(formatter.convertTimeToHM(model.getDuraction()));

        distance.setText(formatter.formatDist(model.getDist()));

        timeStart.setText(model.getTimeStart());

        timeEnd.setText(model.getTimeEnd());

        streetStart.setText(model.getStreetStart());

        streetEnd.setText(model.getStreetEnd());

        distanceAndTime.setText(formatter.formatDurationAndTime(model.getDist(), model.getDuraction()));

        date.setVisibility(model.isHideDate() ? View.GONE : View.VISIBLE);

        // A driver trip shows the driver icon until its type is changed, then no image (resource
        // 0); other types show iconDotted until changed, then icon.
        if(TripType.DRIVER.equals(model.getType())){
            typeIcon.setImageResource(model.isOriginChanged() ? 0 : R.drawable.ic_driver);
        } else{
            typeIcon.setImageResource(model.isOriginChanged() ? model.getType().icon : model.getType().iconDotted);
        }

        // The tint is applied again on each bind, since the image resource was just replaced.
        TintIcons.tintImageView(typeIcon,R.color.iwasardiver_icon_color);
    }

    @Override
    public void click(TripsModel model) {
        // Row taps and the more button end in the same path.
        showMore();
    }

    @OnClick(R.id.trips_more_btn) void showMore() {
        // The model comes from the tag of moreInfo's parent, so that parent view must carry the
        // bound model as its tag.
        View parent = (View)moreInfo.getParent();
        TripsModel model = (TripsModel)parent.getTag();

        // With no listener, taps do nothing.
        if (onClick != null)  {
            onClick.click(model);
        }
    }
}
