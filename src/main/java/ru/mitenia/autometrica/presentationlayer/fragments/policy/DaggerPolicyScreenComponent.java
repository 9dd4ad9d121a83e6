/*
 * Wires the policy screen. initialize builds, from AppComponent accessors, a presenter members
 * injector, a shared scheduler provider, a RegistrationUseCase factory and a PolicyPresenter
 * factory, and last the fragment members injector that inject() uses. Each object takes the ones
 * built before it, so the order is fixed. Builder holds the single AppComponent and refuses to
 * build without it.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.policy;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mitenia.autometrica.datalayer.analytics.Analytics;
import ru.mitenia.autometrica.di.AppComponent;
import ru.mitenia.autometrica.domainlayer.providers.GcmDP;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.providers.SessionDP;
import ru.mitenia.autometrica.domainlayer.providers.TrackingDP;
import ru.mitenia.autometrica.domainlayer.providers.UserDP;
import ru.mitenia.autometrica.domainlayer.usecase.RegistrationUseCase;
import ru.mitenia.autometrica.domainlayer.usecase.RegistrationUseCase_Factory;

/**
 * Component for the policy screen. Every dependency is pulled from AppComponent on each request
 * and nothing is cached here, so each inject builds a new presenter and use case.
 */
public final class DaggerPolicyScreenComponent implements PolicyScreenComponent {
  /**
   * Set once in initialize and the only state inject() reads.
   */
  private MembersInjector<PolicyScreenFragment> policyScreenFragmentMembersInjector;

  private DaggerPolicyScreenComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Copied into a final local so the anonymous factories below can capture it.
    final AppComponent appComponent = builder.appComponent;

    // Analytics is set on the presenter by this injector after construction, not passed to its
    // constructor.
    MembersInjector<PolicyPresenter> policyPresenterMembersInjector =
        PolicyPresenter_MembersInjector.create(
            new Factory<Analytics>() {
              @Override
              public Analytics get() {
                // Preconditions.checkNotNull throws NullPointerException with this message if
                // AppComponent returns null.
                return Preconditions.checkNotNull(
                    appComponent.provideAnalytics(),
                    "Cannot return null from a non-@Nullable component method");
              }
            });

    // One provider instance serves both the use case and the presenter.
    Provider<SchedulersProvider> schedulersProvider =
        new Factory<SchedulersProvider>() {
          @Override
          public SchedulersProvider get() {
            return Preconditions.checkNotNull(
                appComponent.getSchedulersProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // noOp() injects nothing into the use case's members. The four accessor factories follow the
    // factory's parameter order: UserDP, GcmDP, SessionDP, TrackingDP.
    Provider<RegistrationUseCase> registrationUseCaseProvider =
        RegistrationUseCase_Factory.create(
            MembersInjectors.noOp(),
            schedulersProvider,
            new Factory<UserDP>() {
              @Override
              public UserDP get() {
                return Preconditions.checkNotNull(
                    appComponent.getUserDP(),
                    "Cannot return null from a non-@Nullable component method");
              }
            },
            new Factory<GcmDP>() {
              @Override
              public GcmDP get() {
                return Preconditions.checkNotNull(
                    appComponent.provideGCMDP(),
                    "Cannot return null from a non-@Nullable component method");
              }
            },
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

    // Needs the members injector, the scheduler provider and the use-case provider built above, so
    // it must come after them.
    Provider<PolicyPresenter> policyPresenterProvider =
        PolicyPresenter_Factory.create(
            policyPresenterMembersInjector, schedulersProvider, registrationUseCaseProvider);

    // Built last, since it wraps the presenter provider.
    this.policyScreenFragmentMembersInjector =
        PolicyScreenFragment_MembersInjector.create(policyPresenterProvider);
  }

  @Override
  public void inject(PolicyScreenFragment policyScreenFragment) {
    // Each call runs the fragment injector, which asks the presenter provider for a presenter.
    policyScreenFragmentMembersInjector.injectMembers(policyScreenFragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public PolicyScreenComponent build() {
      // Reached when appComponent(...) was never called. The message names AppComponent's
      // canonical class name.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPolicyScreenComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws NullPointerException here, before build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
