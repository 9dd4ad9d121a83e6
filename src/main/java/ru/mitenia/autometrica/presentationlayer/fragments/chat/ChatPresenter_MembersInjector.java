/*
 * Fills a ChatPresenter's injected fields from two providers, calling get() on each provider at
 * every injection. injectMembers first hands the inherited analytics field to
 * BasePresenter_MembersInjector, then sets bus. The static injectBus sets only bus.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.chat;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.briritec.rxbus.Bus;

import ru.mitenia.autometrica.datalayer.analytics.Analytics;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BasePresenter_MembersInjector;

/**
 * Sets the analytics field declared in BasePresenter and the presenter's bus.
 */
public final class ChatPresenter_MembersInjector implements MembersInjector<ChatPresenter> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Bus> busProvider;

  public ChatPresenter_MembersInjector(
      Provider<Analytics> analyticsProvider, Provider<Bus> busProvider) {
    this.analyticsProvider = analyticsProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<ChatPresenter> create(
      Provider<Analytics> analyticsProvider, Provider<Bus> busProvider) {
    return new ChatPresenter_MembersInjector(analyticsProvider, busProvider);
  }

  @Override
  public void injectMembers(ChatPresenter instance) {
    // A null instance fails here, before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class field is filled before the subclass field, through the base injector's static
    // helper rather than a direct assignment.
    BasePresenter_MembersInjector.injectAnalytics(instance, analyticsProvider);
    instance.bus = busProvider.get();
  }

  /**
   * Unlike injectMembers, this has no null check, so a null instance fails on the assignment
   * itself.
   */
  public static void injectBus(ChatPresenter instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }
}
