/*
 * Builds the login screen's object graph from an AppComponent. initialize wraps AppComponent
 * methods in providers, composes them into use case factories, then a LoginPresenter factory, and
 * finally the fragment's members injector that inject runs. The Builder must be given the
 * AppComponent before build; otherwise build throws IllegalStateException.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.login;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mitenia.autometrica.datalayer.analytics.Analytics;
import ru.mitenia.autometrica.di.AppComponent;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.providers.SessionDP;
import ru.mitenia.autometrica.domainlayer.providers.TrackingDP;
import ru.mitenia.autometrica.domainlayer.providers.UserDP;
import ru.mitenia.autometrica.domainlayer.usecase.UserLoginUseCase;
import ru.mitenia.autometrica.domainlayer.usecase.UserLoginUseCase_Factory;
import ru.mitenia.autometrica.domainlayer.usecase.UserRemindPassUseCase;
import ru.mitenia.autometrica.domainlayer.usecase.UserRemindPassUseCase_Factory;

/**
 * Component for the login screen. Every dependency is pulled from AppComponent on each request
 * and nothing is cached here, so each inject builds a new presenter and use cases.
 */
public final class DaggerLoginScreenComponent implements LoginScreenComponent {
  /**
   * Assigned once in initialize, this is the end of the provider chain built there, and every
   * inject call uses it.
   */
  private MembersInjector<LoginScreenFragment> loginScreenFragmentMembersInjector;

  private DaggerLoginScreenComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is declared before the factories that take it. For example, schedulersProvider
   * feeds both use case factories and the presenter factory.
   */
  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;

    // This is built first because the presenter factory applies it to each presenter it
    // constructs.
    MembersInjector<LoginPresenter> loginPresenterMembersInjector =
        LoginPresenter_MembersInjector.create(
            new Factory<Analytics>() {
              @Override
              public Analytics get() {
                // A null from any AppComponent method becomes a NullPointerException when the
                // dependency is requested, not when the component is built.
                return Preconditions.checkNotNull(
                    appComponent.provideAnalytics(),
                    "Cannot return null from a non-@Nullable component method");
              }
            });

    // This single Factory object is shared by both use cases and the presenter, although each
    // get() queries the AppComponent again.
    Provider<SchedulersProvider> schedulersProvider =
        new Factory<SchedulersProvider>() {
          @Override
          public SchedulersProvider get() {
            return Preconditions.checkNotNull(
                appComponent.getSchedulersProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    Provider<UserDP> userDPProvider =
        new Factory<UserDP>() {
          @Override
          public UserDP get() {
            return Preconditions.checkNotNull(
                appComponent.getUserDP(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The use cases receive a no-op members injector, so only their constructor arguments are
    // supplied.
    Provider<UserLoginUseCase> userLoginUseCaseProvider =
        UserLoginUseCase_Factory.create(
            MembersInjectors.noOp(),
            schedulersProvider,
            userDPProvider,
            new Factory<SessionDP>() {
              @Override
              public SessionDP get() {
                return Preconditions.checkNotNull(
                    appComponent.getSessionDataProvider(),
                    "Cannot return null from a non-@Nullable component method");
              }
            },
            new Factory<TrackingDP>() {
              @Override
              public TrackingDP get() {
                return Preconditions.checkNotNull(
                    appComponent.provideTrackingDP(),
                    "Cannot return null from a non-@Nullable component method");
              }
            });

    // This needs only schedulers and the user data provider, and it reuses the same provider
    // objects as the login use case.
    Provider<UserRemindPassUseCase> userRemindPassUseCaseProvider =
        UserRemindPassUseCase_Factory.create(
            MembersInjectors.noOp(), schedulersProvider, userDPProvider);

    // The presenter factory receives the analytics injector along with the three constructor
    // providers.
    Provider<LoginPresenter> loginPresenterProvider =
        LoginPresenter_Factory.create(
            loginPresenterMembersInjector,
            schedulersProvider,
            userLoginUseCaseProvider,
            userRemindPassUseCaseProvider);

    // Only the presenter goes into the fragment; the use cases reach the fragment through the
    // presenter's constructor.
    this.loginScreenFragmentMembersInjector =
        LoginScreenFragment_MembersInjector.create(loginPresenterProvider);
  }

  @Override
  public void inject(LoginScreenFragment loginScreenFragment) {
    // The component keeps no per-fragment state, so any number of fragments can be injected.
    loginScreenFragmentMembersInjector.injectMembers(loginScreenFragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public LoginScreenComponent build() {
      // The check happens here, not in the setter: calling appComponent() is optional, but the
      // value is required.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginScreenComponent(this);
    }

    /**
     * The module has no bindings, so this only null-checks the argument and ignores it.
     */
    @Deprecated
    public Builder loginScreenModule(LoginScreenComponent.LoginScreenModule loginScreenModule) {
      Preconditions.checkNotNull(loginScreenModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws at once. A second call replaces the earlier component.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
