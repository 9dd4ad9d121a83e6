/*
 * Creates StatisticInfoPresenter objects for the statistic component. get takes the scheduler
 * provider, use case and formatter from their providers in constructor order, builds the
 * presenter, then runs the members injector on it to set analytics; each get returns a new
 * presenter.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.statisticinfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.usecase.GetStatisticDetailInfoUseCase;

public final class StatisticInfoPresenter_Factory implements Factory<StatisticInfoPresenter> {
  /**
   * Applied only after construction, so the presenter constructor cannot rely on fields this
   * injector sets.
   */
  private final MembersInjector<StatisticInfoPresenter> statisticInfoPresenterMembersInjector;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<GetStatisticDetailInfoUseCase> statisticUseCaseProvider;

  private final Provider<StatisticInfoTextFormatter> textFormatterProvider;

  /**
   * Providers are kept so each get can fetch values then; in this component the formatter provider
   * is wrapped in DoubleCheck, so it hands back the same formatter every time.
   */
  public StatisticInfoPresenter_Factory(
      MembersInjector<StatisticInfoPresenter> statisticInfoPresenterMembersInjector,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<GetStatisticDetailInfoUseCase> statisticUseCaseProvider,
      Provider<StatisticInfoTextFormatter> textFormatterProvider) {
    this.statisticInfoPresenterMembersInjector = statisticInfoPresenterMembersInjector;
    this.schedulersProvider = schedulersProvider;
    this.statisticUseCaseProvider = statisticUseCaseProvider;
    this.textFormatterProvider = textFormatterProvider;
  }

  @Override
  public StatisticInfoPresenter get() {
    // injectMembers returns the object it injected, which lets construction and field injection
    // happen in one expression.
    return MembersInjectors.injectMembers(
        statisticInfoPresenterMembersInjector,
        new StatisticInfoPresenter(
            schedulersProvider.get(), statisticUseCaseProvider.get(), textFormatterProvider.get()));
  }

  /**
   * Argument order mirrors the constructor; the component passes its own provider fields in this
   * order.
   */
  public static Factory<StatisticInfoPresenter> create(
      MembersInjector<StatisticInfoPresenter> statisticInfoPresenterMembersInjector,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<GetStatisticDetailInfoUseCase> statisticUseCaseProvider,
      Provider<StatisticInfoTextFormatter> textFormatterProvider) {
    return new StatisticInfoPresenter_Factory(
        statisticInfoPresenterMembersInjector,
        schedulersProvider,
        statisticUseCaseProvider,
        textFormatterProvider);
  }
}
