/*
 * Wires everything a LeftMenuScreenFragment needs. The builder requires an AppComponent and
 * accepts an optional LeftMenuScreenModule, which build creates with its default constructor when
 * none is given. initialize builds providers in dependency order. Context, analytics, schedulers,
 * user data and the bus come from AppComponent on each get. The text formatter and profile mapper
 * come from the module. A UserSmallInfoLoadUseCase factory combines schedulers, user data and the
 * mapper, and the presenter factory takes the use case, formatter, bus and context. inject passes
 * the fragment to a members injector that draws its presenter from that factory.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.leftmenu;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.briritec.rxbus.Bus;

import ru.mitenia.autometrica.datalayer.analytics.Analytics;
import ru.mitenia.autometrica.datalayer.entity.mappers.UserProfileMapper;
import ru.mitenia.autometrica.di.AppComponent;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.providers.UserDP;
import ru.mitenia.autometrica.domainlayer.usecase.UserSmallInfoLoadUseCase;
import ru.mitenia.autometrica.domainlayer.usecase.UserSmallInfoLoadUseCase_Factory;

public final class DaggerLeftMenuScreenComponent implements LeftMenuScreenComponent {
  private Provider<Analytics> provideAnalyticsProvider;

  private MembersInjector<LeftMenuPresenter> leftMenuPresenterMembersInjector;

  private Provider<SchedulersProvider> getSchedulersProvider;

  private Provider<Context> provideContextProvider;

  private Provider<LeftMenuTextFormatter> provideLeftMenuTextFormatterProvider;

  private Provider<UserDP> getUserDPProvider;

  private Provider<UserProfileMapper> provideUserProfileMapperProvider;

  private Provider<UserSmallInfoLoadUseCase> userSmallInfoLoadUseCaseProvider;

  private Provider<Bus> provideRxBusProvider;

  private Provider<LeftMenuPresenter> leftMenuPresenterProvider;

  private MembersInjector<LeftMenuScreenFragment> leftMenuScreenFragmentMembersInjector;

  private DaggerLeftMenuScreenComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Like every AppComponent-backed provider here, this queries AppComponent on each get and
    // throws NullPointerException on a null result.
    this.provideAnalyticsProvider =
        new Factory<Analytics>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Analytics get() {
            return Preconditions.checkNotNull(
                appComponent.provideAnalytics(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.leftMenuPresenterMembersInjector =
        LeftMenuPresenter_MembersInjector.create(provideAnalyticsProvider);

    this.getSchedulersProvider =
        new Factory<SchedulersProvider>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SchedulersProvider get() {
            return Preconditions.checkNotNull(
                appComponent.getSchedulersProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideContextProvider =
        new Factory<Context>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                appComponent.provideContext(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Reads builder.leftMenuScreenModule, which build has already filled with a default when it
    // was unset; the constructor is reached only through build, so the module is never null here.
    this.provideLeftMenuTextFormatterProvider =
        LeftMenuScreenComponent_LeftMenuScreenModule_ProvideLeftMenuTextFormatterFactory.create(
            builder.leftMenuScreenModule, provideContextProvider);

    this.getUserDPProvider =
        new Factory<UserDP>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserDP get() {
            return Preconditions.checkNotNull(
                appComponent.getUserDP(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideUserProfileMapperProvider =
        LeftMenuScreenComponent_LeftMenuScreenModule_ProvideUserProfileMapperFactory.create(
            builder.leftMenuScreenModule);

    // The use case gets a no-op members injector, so nothing is injected into it after its
    // constructor runs.
    this.userSmallInfoLoadUseCaseProvider =
        UserSmallInfoLoadUseCase_Factory.create(
            MembersInjectors.<UserSmallInfoLoadUseCase>noOp(),
            getSchedulersProvider,
            getUserDPProvider,
            provideUserProfileMapperProvider);

    this.provideRxBusProvider =
        new Factory<Bus>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Bus get() {
            return Preconditions.checkNotNull(
                appComponent.provideRxBus(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The same context provider feeds both the formatter and the presenter. The presenter members
    // injector then sets analytics on each presenter this factory builds.
    this.leftMenuPresenterProvider =
        LeftMenuPresenter_Factory.create(
            leftMenuPresenterMembersInjector,
            getSchedulersProvider,
            provideLeftMenuTextFormatterProvider,
            userSmallInfoLoadUseCaseProvider,
            provideRxBusProvider,
            provideContextProvider);

    this.leftMenuScreenFragmentMembersInjector =
        LeftMenuScreenFragment_MembersInjector.create(leftMenuPresenterProvider);
  }

  @Override
  public void inject(LeftMenuScreenFragment fragment) {
    leftMenuScreenFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private LeftMenuScreenModule leftMenuScreenModule;

    private AppComponent appComponent;

    private Builder() {}

    public LeftMenuScreenComponent build() {
      // A missing module is replaced rather than rejected because it is created without arguments.
      // A missing AppComponent is fatal, since every AppComponent-backed provider reads from it.
      if (leftMenuScreenModule == null) {
        this.leftMenuScreenModule = new LeftMenuScreenModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLeftMenuScreenComponent(this);
    }

    /**
     * Replaces the default module with a caller-supplied instance; null is rejected with
     * NullPointerException.
     */
    public Builder leftMenuScreenModule(LeftMenuScreenModule leftMenuScreenModule) {
      this.leftMenuScreenModule = Preconditions.checkNotNull(leftMenuScreenModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
