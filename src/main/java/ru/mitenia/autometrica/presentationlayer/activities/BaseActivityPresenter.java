/*
 * Presenter contract that the module passes into each UserStatusObserver: it opens another
 * activity with extras, and it loads a root fragment. Four flags control tab-switch and back
 * events, state saving and animation.
 */
package ru.mitenia.autometrica.presentationlayer.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment;

public interface BaseActivityPresenter {
  void openActivity(Class<? extends FragmentActivity> activityClass, Bundle extras);

  void loadRootFragment(BaseFragment fragment, boolean addTabSwitchedEvent,
      boolean addBackSystemEvent, boolean shouldSaveState, boolean isAnimated);
}
