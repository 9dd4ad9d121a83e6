/*
 * Pushes already formatted office data into eight TextViews of the view_office_info layout.
 * Callers such as OfficeInfoHolder decide the text, and the view only places it.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.office.info;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.mitenia.autometrica.R;

/**
 * The office info sheet: a FrameLayout that inflates its own layout and binds its child views
 * when constructed.
 */
public class OfficeInfoView extends FrameLayout {

    /**
     * ButterKnife fills each field in the constructor, and an id missing from the layout makes
     * construction throw.
     */
    @BindView(R.id.office_info_street)
    TextView streetView;
    @BindView(R.id.office_info_city)
    TextView cityView;
    @BindView(R.id.office_info_metro)
    TextView metroView;
    @BindView(R.id.office_info_distance)
    TextView distanceView;
    @BindView(R.id.office_info_status)
    TextView statusView;
    @BindView(R.id.office_info_phones)
    TextView phonesView;
    @BindView(R.id.office_info_times)
    TextView timesView;
    @BindView(R.id.office_info_emails)
    TextView emailsView;

    public OfficeInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the layout's views become children of this FrameLayout. Binding
        // must come after this line because the ids exist only after inflation.
        LayoutInflater.from(context).inflate(R.layout.view_office_info, this, true);
        ButterKnife.bind(this, this);
    }

    public void setAddress(String street, String city) {
        streetView.setText(street);
        cityView.setText(city);
    }

    public void setMetro(String metro, int color) {
        metroView.setText(metro);
        // color is an ARGB color value passed to setTextColor, not a color resource id.
        metroView.setTextColor(color);
    }

    public void setDistance(String distance) {
        distanceView.setText(distance);
    }

    public void setStatus(@DrawableRes int icon, String text) {
        // icon is a drawable resource id placed on the left side. The other three positions get 0,
        // which means no drawable.
        statusView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        statusView.setText(text);
    }

    /**
     * These parameters take CharSequence, so styled text can be passed as well as plain strings.
     */
    public void setContacts(CharSequence phones, CharSequence times, CharSequence emails) {
        phonesView.setText(phones);
        timesView.setText(times);
        emailsView.setText(emails);
    }
}
