/*
 * Fills a MyTripsScreenFragment's injected fields from three providers: the presenter through the
 * base fragment's injector, then the bus, then the text formatter. injectMembers sets all three in
 * that order, while the static helpers set one field each.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.mytrips;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.briritec.rxbus.Bus;

import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment_MembersInjector;

public final class MyTripsScreenFragment_MembersInjector implements MembersInjector<MyTripsScreenFragment> {
  private final Provider<MyTripsPresenter> relationPresenterProvider;
  private final Provider<Bus> busProvider;
  private final Provider<MyTripsTextFormat> formatterProvider;

  public MyTripsScreenFragment_MembersInjector(
      Provider<MyTripsPresenter> relationPresenterProvider, Provider<Bus> busProvider, Provider<MyTripsTextFormat> formatterProvider) {
    this.relationPresenterProvider = relationPresenterProvider;
    this.busProvider = busProvider;
    this.formatterProvider = formatterProvider;
  }

  public static MembersInjector<MyTripsScreenFragment> create(
      Provider<MyTripsPresenter> relationPresenterProvider, Provider<Bus> busProvider, Provider<MyTripsTextFormat> formatterProvider) {
    return new MyTripsScreenFragment_MembersInjector(relationPresenterProvider, busProvider, formatterProvider);
  }

  @Override
  public void injectMembers(MyTripsScreenFragment instance) {
    // A null fragment is refused before any field is touched, so no partly injected state results.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectRelationPresenter(instance, relationPresenterProvider);
    // Each call asks the provider again, so whether fragments share one bus depends on the
    // provider's scope.
    instance.bus = busProvider.get();
    instance.formatter = formatterProvider.get();
  }

  public static void injectBus(MyTripsScreenFragment instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectFormatter(MyTripsScreenFragment instance, Provider<MyTripsTextFormat> formatterProvider) {
    instance.formatter = formatterProvider.get();
  }
}
