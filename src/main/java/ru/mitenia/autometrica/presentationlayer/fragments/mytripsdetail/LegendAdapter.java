package ru.mitenia.autometrica.presentationlayer.fragments.mytripsdetail;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.mitenia.autometrica.R;

/**
 * The map legend pages: line colours by speed, then the phone line and the alert markers. One
 * page per RadioButton of legend_radio.
 */
public class LegendAdapter extends PagerAdapter {

    private static final int[] PAGES = {R.layout.item_trips_legend_speed, R.layout.item_trips_legend_marks};

    @Override
    public int getCount() {
        return PAGES.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(container.getContext()).inflate(PAGES[position], container, false);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
