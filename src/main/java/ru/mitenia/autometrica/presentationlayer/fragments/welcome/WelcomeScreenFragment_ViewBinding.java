/*
 * Connects a welcome fragment to its layout: the constructor finds a view pager and a radio group
 * by resource id in the given root view and stores them in the fragment's fields, and unbind
 * clears those fields after the parent binding is unbound.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.welcome;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.internal.Utils;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment_ViewBinding;

public class WelcomeScreenFragment_ViewBinding<T extends WelcomeScreenFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public WelcomeScreenFragment_ViewBinding(T welcomeScreenFragment, View view) {
    super(welcomeScreenFragment, view);
    // Each lookup throws if the id is absent or the view has another type, and the quoted field
    // name goes into that error message.
    welcomeScreenFragment.viewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    welcomeScreenFragment.radioGroup = Utils.findRequiredViewAsType(view, R.id.welcome_dots, "field 'radioGroup'", RadioGroup.class);
  }

  @Override public void unbind() {
    WelcomeScreenFragment welcomeScreenFragment = (WelcomeScreenFragment) this.target;
    super.unbind();
    welcomeScreenFragment.viewPager = null;
    welcomeScreenFragment.radioGroup = null;
  }
}
