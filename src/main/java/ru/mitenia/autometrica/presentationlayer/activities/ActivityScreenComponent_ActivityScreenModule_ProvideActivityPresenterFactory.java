/*
 * Supplies NavigationAssistant values by calling ActivityScreenModule.provideActivityPresenter
 * with the current Bus and a UserStatus observer. Because observerProvider is read on every get
 * and that provider does not cache, each assistant is paired with its own newly built observer.
 */
package ru.mitenia.autometrica.presentationlayer.activities;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.briritec.rxbus.Bus;

import ru.mitenia.autometrica.presentationlayer.models.UserStatus;
import ru.mitenia.autometrica.presentationlayer.navigation.NavigationAssistant;

import rx.Observer;

public final class ActivityScreenComponent_ActivityScreenModule_ProvideActivityPresenterFactory implements Factory<NavigationAssistant> {
  private final ActivityScreenComponent.ActivityScreenModule module;
  private final Provider<Bus> rxBusProvider;
  private final Provider<Observer<UserStatus>> observerProvider;

  public ActivityScreenComponent_ActivityScreenModule_ProvideActivityPresenterFactory(
      ActivityScreenComponent.ActivityScreenModule module,
      Provider<Bus> rxBusProvider,
      Provider<Observer<UserStatus>> observerProvider) {
    this.module = module;
    this.rxBusProvider = rxBusProvider;
    this.observerProvider = observerProvider;
  }

  @Override
  public NavigationAssistant get() {  
    // Both providers are read before the module method runs. A null result from the module fails
    // here with a NullPointerException and never reaches the caller.
    return Preconditions.checkNotNull(
        module.provideActivityPresenter(rxBusProvider.get(), observerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Arguments are only stored, so passing a provider that is still null goes unnoticed until get.
   */
  public static Factory<NavigationAssistant> create(
      ActivityScreenComponent.ActivityScreenModule module,
      Provider<Bus> rxBusProvider,
      Provider<Observer<UserStatus>> observerProvider) {  
    return new ActivityScreenComponent_ActivityScreenModule_ProvideActivityPresenterFactory(module, rxBusProvider, observerProvider);
  }
}
