/*
 * Supplies a fixed two-page pager where each page is a freshly inflated layout.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.welcome;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.mitenia.autometrica.R;

public class WelcomeAdapter extends PagerAdapter {
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        // Position 0 gets the first layout and every other position the second, e.g. position 1.
        View view = inflater.inflate(position == 0 ? R.layout.item_welcome_page : R.layout.item_welcome_page_2, container, false);
        container.addView(view, 0);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Items are the page views themselves, so a page matches only its own view.
        return view.equals(object);
    }

    @Override
    public int getCount() {
        return 2;
    }

}
