/*
 * Sets the fields of an already built DrivePresenter, here only the analytics instance, by passing
 * its provider to BasePresenter_MembersInjector.
 */
package ru.mitenia.autometrica.presentationlayer.activities.drive;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.mitenia.autometrica.datalayer.analytics.Analytics;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BasePresenter_MembersInjector;

public final class DrivePresenter_MembersInjector implements MembersInjector<DrivePresenter> {
  private final Provider<Analytics> analyticsProvider;
  public DrivePresenter_MembersInjector(Provider<Analytics> analyticsProvider) {  
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<DrivePresenter> create(Provider<Analytics> analyticsProvider) {  
      return new DrivePresenter_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(DrivePresenter instance) {  
    // A null instance fails at once with a NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectAnalytics(instance, analyticsProvider);
  }
}
