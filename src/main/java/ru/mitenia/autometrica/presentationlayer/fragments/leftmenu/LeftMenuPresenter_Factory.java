/*
 * Dagger factory for LeftMenuPresenter. It gathers five constructor arguments from their own
 * providers: schedulers, the menu text formatter, the user-info use case, the Rx bus and a
 * Context. The providers and the members injector are only stored at creation and are first asked
 * for values inside get().
 */
package ru.mitenia.autometrica.presentationlayer.fragments.leftmenu;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import net.briritec.rxbus.Bus;

import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.usecase.UserSmallInfoLoadUseCase;

/**
 * Builds a new LeftMenuPresenter on each get(), then runs the members injector for its analytics
 * fields.
 */
public final class LeftMenuPresenter_Factory implements Factory<LeftMenuPresenter> {
  /**
   * Runs after construction in get(), so the constructor cannot use any field this injector sets.
   */
  private final MembersInjector<LeftMenuPresenter> leftMenuPresenterMembersInjector;

  /**
   * One provider per constructor parameter, in the order the constructor takes them.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<LeftMenuTextFormatter> menuFormatterProvider;

  private final Provider<UserSmallInfoLoadUseCase> infoLoadUseCaseProvider;

  private final Provider<Bus> busProvider;

  private final Provider<Context> contextProvider;

  public LeftMenuPresenter_Factory(
      MembersInjector<LeftMenuPresenter> leftMenuPresenterMembersInjector,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<LeftMenuTextFormatter> menuFormatterProvider,
      Provider<UserSmallInfoLoadUseCase> infoLoadUseCaseProvider,
      Provider<Bus> busProvider,
      Provider<Context> contextProvider) {
    this.leftMenuPresenterMembersInjector = leftMenuPresenterMembersInjector;
    this.schedulersProvider = schedulersProvider;
    this.menuFormatterProvider = menuFormatterProvider;
    this.infoLoadUseCaseProvider = infoLoadUseCaseProvider;
    this.busProvider = busProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LeftMenuPresenter get() {
    // Each get() draws a value from every provider. Whether that value is a new object depends on
    // the provider; the unscoped formatter factory, for example, builds a new formatter each time.
    return MembersInjectors.injectMembers(
        leftMenuPresenterMembersInjector,
        new LeftMenuPresenter(
            schedulersProvider.get(),
            menuFormatterProvider.get(),
            infoLoadUseCaseProvider.get(),
            busProvider.get(),
            contextProvider.get()));
  }

  /**
   * Static counterpart of the constructor, taking the same arguments in the same order.
   */
  public static Factory<LeftMenuPresenter> create(
      MembersInjector<LeftMenuPresenter> leftMenuPresenterMembersInjector,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<LeftMenuTextFormatter> menuFormatterProvider,
      Provider<UserSmallInfoLoadUseCase> infoLoadUseCaseProvider,
      Provider<Bus> busProvider,
      Provider<Context> contextProvider) {
    return new LeftMenuPresenter_Factory(
        leftMenuPresenterMembersInjector,
        schedulersProvider,
        menuFormatterProvider,
        infoLoadUseCaseProvider,
        busProvider,
        contextProvider);
  }
}
