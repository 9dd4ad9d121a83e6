/*
 * Dagger members injector for the trip detail fragment. injectMembers fills the presenter through
 * the base fragment's injector, then sets bus and infoViewHolder directly, each taken from its
 * Provider at the moment of injection. Direct assignment is possible because those fields are
 * package-private and in the same package. The static inject methods each set a single field from
 * the given provider.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.mytripsdetail;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.briritec.rxbus.Bus;

import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment_MembersInjector;
import ru.mitenia.autometrica.presentationlayer.fragments.mytripsdetail.info.TripsDetailInfoViewHolder;

public final class MyTripsDetailScreenFragment_MembersInjector implements MembersInjector<MyTripsDetailScreenFragment> {
  private final Provider<MyTripsDetailPresenter> relationPresenterProvider;
  private final Provider<Bus> busProvider;
  private final Provider<TripsDetailInfoViewHolder> infoViewHolderProvider;

  public MyTripsDetailScreenFragment_MembersInjector(
      Provider<MyTripsDetailPresenter> relationPresenterProvider,
      Provider<Bus> busProvider,
      Provider<TripsDetailInfoViewHolder> infoViewHolderProvider) {
    this.relationPresenterProvider = relationPresenterProvider;
    this.busProvider = busProvider;
    this.infoViewHolderProvider = infoViewHolderProvider;
  }

  public static MembersInjector<MyTripsDetailScreenFragment> create(
      Provider<MyTripsDetailPresenter> relationPresenterProvider,
      Provider<Bus> busProvider,
      Provider<TripsDetailInfoViewHolder> infoViewHolderProvider) {
    return new MyTripsDetailScreenFragment_MembersInjector(
      relationPresenterProvider, busProvider, infoViewHolderProvider);
  }

  @Override
  public void injectMembers(MyTripsDetailScreenFragment instance) {
    // Injecting into null is rejected at once with a clear message, before any provider is asked
    // for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's member is injected first, so the presenter is in place before the
    // fragment's own fields are set.
    BaseFragment_MembersInjector.injectRelationPresenter(instance, relationPresenterProvider);
    instance.bus = busProvider.get();
    instance.infoViewHolder = infoViewHolderProvider.get();
  }

  public static void injectBus(MyTripsDetailScreenFragment instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectInfoViewHolder(
      MyTripsDetailScreenFragment instance, Provider<TripsDetailInfoViewHolder> infoViewHolderProvider) {
    instance.infoViewHolder = infoViewHolderProvider.get();
  }
}
