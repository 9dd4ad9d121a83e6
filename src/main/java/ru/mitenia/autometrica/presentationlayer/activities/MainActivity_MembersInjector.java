/*
 * Sets MainActivity's navigationAssistant and sessionDP fields from their providers, either both
 * at once or one at a time through the static methods. The fields must be visible to this class,
 * so they are not private.
 */
package ru.mitenia.autometrica.presentationlayer.activities;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.mitenia.autometrica.domainlayer.providers.SessionDP;
import ru.mitenia.autometrica.presentationlayer.navigation.NavigationAssistant;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<NavigationAssistant> navigationAssistantProvider;

  private final Provider<SessionDP> sessionDPProvider;

  public MainActivity_MembersInjector(Provider<NavigationAssistant> navigationAssistantProvider,
      Provider<SessionDP> sessionDPProvider) {
    this.navigationAssistantProvider = navigationAssistantProvider;
    this.sessionDPProvider = sessionDPProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<NavigationAssistant> navigationAssistantProvider,
      Provider<SessionDP> sessionDPProvider) {
    return new MainActivity_MembersInjector(navigationAssistantProvider, sessionDPProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Checked before any provider is called, so a null activity causes no provider calls.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks both providers again, so the activity gets whatever instance they hand out at
    // that moment.
    instance.navigationAssistant = navigationAssistantProvider.get();
    instance.sessionDP = sessionDPProvider.get();
  }

  /**
   * Sets just this one field and does no null check on the instance.
   */
  public static void injectNavigationAssistant(MainActivity instance,
      Provider<NavigationAssistant> navigationAssistantProvider) {
    instance.navigationAssistant = navigationAssistantProvider.get();
  }

  public static void injectSessionDP(MainActivity instance, Provider<SessionDP> sessionDPProvider) {
    instance.sessionDP = sessionDPProvider.get();
  }
}
