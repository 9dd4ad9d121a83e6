/*
 * Shows a two-page welcome pager with a row of radio buttons as page dots, and hides the toolbar.
 * A page change listener keeps the checked dot on the selected page and, once the user tries to
 * scroll past the last page, replaces the root fragment with the login screen.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.welcome;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment;
import ru.mitenia.autometrica.presentationlayer.fragments.login.LoginScreenFragment;

public class WelcomeScreenFragment extends BaseFragment<WelcomePresenter> implements  WelcomeView{



    @BindView(R.id.welcome_dots)
    RadioGroup radioGroup;

    @BindView(R.id.view_pager)
    ViewPager viewPager;


    public static WelcomeScreenFragment open() {
        return new WelcomeScreenFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_welcomescreen_fragment;
    }

    @Override
    protected void onCreateView(View view, Bundle savedInstanceState) {

        getToolbar().hide();
        // Checks the first dot so the indicator matches the pager's starting page.
        up(0);

        viewPager.setAdapter(new WelcomeAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public boolean mPageEnd;

            public int selectedIndex;

            // swiping past the last page opens the login screen once
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // Fires once per listener: mPageEnd is set by a scroll state change while the last
                // page (index 1 of 2) is selected, and a following scroll at that page with zero
                // offset, as when dragging against the end, opens the login screen; any other
                // scroll callback clears the flag.
                if (mPageEnd && position == selectedIndex && !callHappened && positionOffset == 0) {
                    showRootFragment(LoginScreenFragment.open());
                    mPageEnd = false;
                    callHappened = true;
                } else {
                    mPageEnd = false;
                }
            }

            @Override
            public void onPageSelected(int position) {
                selectedIndex = position;
                up(selectedIndex);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Only marks the end; the navigation itself happens in onPageScrolled.
                if (viewPager != null) {
                    PagerAdapter adapter = viewPager.getAdapter();
                    if (adapter != null && selectedIndex == adapter.getCount() - 1) {
                        mPageEnd = true;
                    }
                }
            }


            public float last;
            boolean callHappened;
        });


    }

    /**
     * Checks the dot at the given index; indexes at or beyond the dot count are ignored, leaving
     * the previous dot checked.
     */
    public void up(int position) {
        if (position < radioGroup.getChildCount()) {
            View v = radioGroup.getChildAt(position);
            int id = v.getId();

            radioGroup.check(id);
        }
    }




    @Override
    public void daggerInject() {
        DaggerWelcomeScreenComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);

    }


}
