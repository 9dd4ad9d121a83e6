/*
 * Builds the promocode screen's objects on top of an AppComponent. initialize wraps the
 * AppComponent's analytics, schedulers, user, session and tracking getters as providers. From
 * these it builds the registration use-case provider, then a presenter provider, and last an
 * injector for the fragment. inject passes a fragment to that injector so its presenter field gets
 * filled. Callers go through builder(), set appComponent and call build(); build refuses to run
 * without the AppComponent.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.promocode;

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

public final class DaggerPromocodeScreenComponent implements PromocodeScreenComponent {
  private MembersInjector<PromocodePresenter> promocodePresenterMembersInjector;

  private Provider<PromocodePresenter> promocodePresenterProvider;

  private MembersInjector<PromocodeScreenFragment> promocodeScreenFragmentMembersInjector;

  private DaggerPromocodeScreenComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The analytics injector and the schedulers provider come first because the presenter factory
   * needs both. The use-case provider shares that same schedulersProvider instance.
   */
  private void initialize(final Builder builder) {

    this.promocodePresenterMembersInjector =
        PromocodePresenter_MembersInjector.create(
            new Factory<Analytics>() {
              // Each anonymous factory copies appComponent when it is created, so later changes to
              // the Builder do not reach this component. Its get asks the AppComponent on every
              // call and turns a null result into a NullPointerException with the given message.
              private final AppComponent appComponent = builder.appComponent;

              @Override
              public Analytics get() {
                return Preconditions.checkNotNull(
                    appComponent.provideAnalytics(),
                    "Cannot return null from a non-@Nullable component method");
              }
            });

    // Kept in a local because two consumers take it: the use-case factory and the presenter
    // factory.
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

    // The use case gets a no-op members injector, so it receives only constructor arguments:
    // schedulers, then the user, session and tracking data providers, in that order.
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

    // Nothing here caches the presenter. Each get on this provider builds a new PromocodePresenter
    // with a fresh use case taken from its provider.
    this.promocodePresenterProvider =
        PromocodePresenter_Factory.create(
            promocodePresenterMembersInjector,
            schedulersProvider,
            userPromocodeRegistrationUseCaseProvider);

    // The fragment injector is the last link in the chain and the only one that inject uses
    // directly.
    this.promocodeScreenFragmentMembersInjector =
        PromocodeScreenFragment_MembersInjector.create(promocodePresenterProvider);
  }

  @Override
  public void inject(PromocodeScreenFragment promocodeScreenFragment) {
    // Fills the fragment's presenter through the injector built in initialize. A null fragment
    // makes that injector throw NullPointerException.
    promocodeScreenFragmentMembersInjector.injectMembers(promocodeScreenFragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public PromocodeScreenComponent build() {
      // A missing AppComponent fails here, at build time, instead of as a null dereference later
      // inside a factory's get.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPromocodeScreenComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // Passing null throws at once, so this setter never stores a null.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
