package ru.mitenia.autometrica.presentationlayer.fragments.registration.user;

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
import ru.mitenia.autometrica.domainlayer.usecase.UserPromocodeRegistrationUseCase;
import ru.mitenia.autometrica.domainlayer.usecase.UserPromocodeRegistrationUseCase_Factory;

/**
 * Component for the registration user info screen. Every dependency is pulled from AppComponent on each request
 * and nothing is cached here, so each inject builds a new presenter and use case.
 */
public final class DaggerRegistrationUserInfoScreenComponent implements RegistrationUserInfoScreenComponent {
  private MembersInjector<RegistrationUserInfoPresenter> registrationUserInfoPresenterMembersInjector;

  private Provider<RegistrationUserInfoPresenter> registrationUserInfoPresenterProvider;

  private MembersInjector<RegistrationUserInfoScreenFragment> registrationUserInfoScreenFragmentMembersInjector;

  private DaggerRegistrationUserInfoScreenComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Analytics reaches the presenter by member injection after construction, not through its
    // constructor.
    this.registrationUserInfoPresenterMembersInjector =
        RegistrationUserInfoPresenter_MembersInjector.create(
            new Factory<Analytics>() {
              private final AppComponent appComponent = builder.appComponent;

              @Override
              public Analytics get() {
                // A null from AppComponent fails here with NullPointerException instead of
                // surfacing later inside the presenter.
                return Preconditions.checkNotNull(
                    appComponent.provideAnalytics(),
                    "Cannot return null from a non-@Nullable component method");
              }
            });

    // One provider shared by the use case and the presenter; it still calls AppComponent on every
    // get().
    Provider<SchedulersProvider> schedulersProvider =
        new Factory<SchedulersProvider>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SchedulersProvider get() {
            return Preconditions.checkNotNull(
                appComponent.getSchedulersProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    Provider<UserPromocodeRegistrationUseCase> userPromocodeRegistrationUseCaseProvider =
        UserPromocodeRegistrationUseCase_Factory.create(
            MembersInjectors.noOp(),
            schedulersProvider,
            new Factory<UserDP>() {
              private final AppComponent appComponent = builder.appComponent;

              @Override
              public UserDP get() {
                return Preconditions.checkNotNull(
                    appComponent.getUserDP(),
                    "Cannot return null from a non-@Nullable component method");
              }
            },
            new Factory<SessionDP>() {
              private final AppComponent appComponent = builder.appComponent;

              @Override
              public SessionDP get() {
                return Preconditions.checkNotNull(
                    appComponent.getSessionDataProvider(),
                    "Cannot return null from a non-@Nullable component method");
              }
            },
            new Factory<TrackingDP>() {
              private final AppComponent appComponent = builder.appComponent;

              @Override
              public TrackingDP get() {
                return Preconditions.checkNotNull(
                    appComponent.provideTrackingDP(),
                    "Cannot return null from a non-@Nullable component method");
              }
            });

    // Must come after the members injector and use-case provider above, which it captures.
    this.registrationUserInfoPresenterProvider =
        RegistrationUserInfoPresenter_Factory.create(
            registrationUserInfoPresenterMembersInjector,
            schedulersProvider,
            userPromocodeRegistrationUseCaseProvider);

    this.registrationUserInfoScreenFragmentMembersInjector =
        RegistrationUserInfoScreenFragment_MembersInjector.create(registrationUserInfoPresenterProvider);
  }

  @Override
  public void inject(RegistrationUserInfoScreenFragment registrationUserInfoScreenFragment) {
    registrationUserInfoScreenFragmentMembersInjector.injectMembers(registrationUserInfoScreenFragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public RegistrationUserInfoScreenComponent build() {
      if (appComponent == null) {
        // Fails fast when appComponent(...) was never called on the builder.
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegistrationUserInfoScreenComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null AppComponent is rejected at once, not at build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
