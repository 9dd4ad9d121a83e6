/*
 * Sets the four injected fields of a MainAppActivity. Each injectMembers call asks each stored
 * provider for one value and assigns it straight to the matching activity field, so those fields
 * must be visible from this package. The injector keeps only the providers given at construction,
 * and create is a static shorthand for the constructor.
 */
package ru.mitenia.autometrica.presentationlayer.activities;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.mitenia.autometrica.domainlayer.providers.SessionDP;
import ru.mitenia.autometrica.domainlayer.usecase.SetMobileInfoUseCase;
import ru.mitenia.autometrica.presentationlayer.activities.drive.DrivePresenter;
import ru.mitenia.autometrica.presentationlayer.navigation.NavigationAssistant;

public final class MainAppActivity_MembersInjector implements MembersInjector<MainAppActivity> {
  /**
   * Each provider is called once per injectMembers call; whether it returns a new or a shared
   * object depends on the provider passed in.
   */
  private final Provider<NavigationAssistant> navigationAssistantProvider;

  private final Provider<DrivePresenter> drivePresenterProvider;

  private final Provider<SetMobileInfoUseCase> setMobileInfoUseCaseProvider;

  private final Provider<SessionDP> sessionDPProvider;

  public MainAppActivity_MembersInjector(Provider<NavigationAssistant> navigationAssistantProvider,
      Provider<DrivePresenter> drivePresenterProvider,
      Provider<SetMobileInfoUseCase> setMobileInfoUseCaseProvider,
      Provider<SessionDP> sessionDPProvider) {
    this.navigationAssistantProvider = navigationAssistantProvider;
    this.drivePresenterProvider = drivePresenterProvider;
    this.setMobileInfoUseCaseProvider = setMobileInfoUseCaseProvider;
    this.sessionDPProvider = sessionDPProvider;
  }

  public static MembersInjector<MainAppActivity> create(
      Provider<NavigationAssistant> navigationAssistantProvider,
      Provider<DrivePresenter> drivePresenterProvider,
      Provider<SetMobileInfoUseCase> setMobileInfoUseCaseProvider,
      Provider<SessionDP> sessionDPProvider) {
    return new MainAppActivity_MembersInjector(navigationAssistantProvider, drivePresenterProvider,
        setMobileInfoUseCaseProvider, sessionDPProvider);
  }

  @Override
  public void injectMembers(MainAppActivity instance) {
    // A null activity is refused here with a message, before any field write is tried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order. Injecting the same activity twice replaces all four
    // values with whatever the providers return at that moment.
    instance.navigationAssistant = navigationAssistantProvider.get();
    instance.drivePresenter = drivePresenterProvider.get();
    instance.setMobileInfoUseCase = setMobileInfoUseCaseProvider.get();
    instance.sessionDP = sessionDPProvider.get();
  }
}
