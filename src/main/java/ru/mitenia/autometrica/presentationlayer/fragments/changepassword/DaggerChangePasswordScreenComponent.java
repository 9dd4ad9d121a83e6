/*
 * Screen component that wires the change-password presenter from objects the AppComponent
 * supplies. The Builder must receive the AppComponent before build. initialize then chains the
 * providers: Analytics feeds the presenter's members injector, SchedulersProvider and UserDP feed
 * the use case factory, and the use case and schedulers feed the presenter factory. The chain ends
 * in the fragment's members injector, which each inject call runs to obtain a new presenter.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.changepassword;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mitenia.autometrica.datalayer.analytics.Analytics;
import ru.mitenia.autometrica.di.AppComponent;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.providers.UserDP;
import ru.mitenia.autometrica.domainlayer.usecase.UserChangePasswordUseCase;
import ru.mitenia.autometrica.domainlayer.usecase.UserChangePasswordUseCase_Factory;

public final class DaggerChangePasswordScreenComponent implements ChangePasswordScreenComponent {
  /**
   * The only state; it is set once in initialize and used by every inject call.
   */
  private MembersInjector<ChangePasswordScreenFragment> changePasswordScreenFragmentMembersInjector;

  private DaggerChangePasswordScreenComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each anonymous provider copies the AppComponent into its own field when it is created and
    // asks it again on every get(), so nothing is cached here.
    MembersInjector<ChangePasswordPresenter> changePasswordPresenterMembersInjector =
        ChangePasswordPresenter_MembersInjector.create(
            new Factory<Analytics>() {
              private final AppComponent appComponent = builder.appComponent;

              @Override
              public Analytics get() {
                // A null from the app component becomes a NullPointerException carrying this
                // message at the moment the value is needed.
                return Preconditions.checkNotNull(
                    appComponent.provideAnalytics(),
                    "Cannot return null from a non-@Nullable component method");
              }
            });

    // One provider object is shared by the use case factory and the presenter factory, but each
    // get() still calls getSchedulersProvider again.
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

    // The use case has no fields to inject, so it gets a no-op members injector.
    Provider<UserChangePasswordUseCase> userChangePasswordUseCaseProvider =
        UserChangePasswordUseCase_Factory.create(
            MembersInjectors.<UserChangePasswordUseCase>noOp(),
            schedulersProvider,
            new Factory<UserDP>() {
              private final AppComponent appComponent = builder.appComponent;

              @Override
              public UserDP get() {
                return Preconditions.checkNotNull(
                    appComponent.getUserDP(),
                    "Cannot return null from a non-@Nullable component method");
              }
            });

    // No scoping is applied here, so nothing holds on to the presenter between get() calls.
    Provider<ChangePasswordPresenter> changePasswordPresenterProvider =
        ChangePasswordPresenter_Factory.create(
            changePasswordPresenterMembersInjector,
            schedulersProvider,
            userChangePasswordUseCaseProvider);

    this.changePasswordScreenFragmentMembersInjector =
        ChangePasswordScreenFragment_MembersInjector.create(changePasswordPresenterProvider);
  }

  @Override
  public void inject(ChangePasswordScreenFragment changePasswordScreenFragment) {
    changePasswordScreenFragmentMembersInjector.injectMembers(changePasswordScreenFragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public ChangePasswordScreenComponent build() {
      // Example: builder().build() without an appComponent call fails here with the canonical
      // AppComponent class name in the message.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChangePasswordScreenComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws at once, not later in build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
