/*
 * Builds and wires the objects that fill a FullScreenImageScreenFragment. The builder needs an
 * AppComponent, the private constructor wires every provider once in initialize, and inject hands
 * the fragment to the fragment members injector. Analytics and SchedulersProvider are fetched from
 * AppComponent on each get call. The presenter factory builds each FullScreenImagePresenter with
 * the schedulers and then sets its analytics through the presenter members injector; that factory
 * is the presenter source given to the fragment members injector.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.fullscreenimage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mitenia.autometrica.datalayer.analytics.Analytics;
import ru.mitenia.autometrica.di.AppComponent;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;

public final class DaggerFullScreenImageScreenComponent
    implements FullScreenImageScreenComponent {
  private Provider<Analytics> provideAnalyticsProvider;

  private MembersInjector<FullScreenImagePresenter> fullScreenImagePresenterMembersInjector;

  private Provider<SchedulersProvider> getSchedulersProvider;

  private Provider<FullScreenImagePresenter> fullScreenImagePresenterProvider;

  private MembersInjector<FullScreenImageScreenFragment>
      fullScreenImageScreenFragmentMembersInjector;

  private DaggerFullScreenImageScreenComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Each get asks AppComponent again and throws NullPointerException on a null result, so a
    // missing analytics binding fails when a presenter is injected, not while the component is
    // built.
    this.provideAnalyticsProvider =
        new Factory<Analytics>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Analytics get() {
            return Preconditions.checkNotNull(
                appComponent.provideAnalytics(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Must be assigned before the presenter factory below, which takes it as an argument; the
    // assignments in initialize follow the dependency order.
    this.fullScreenImagePresenterMembersInjector =
        FullScreenImagePresenter_MembersInjector.create(provideAnalyticsProvider);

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

    // Combines constructor injection (schedulers) with injection after construction (analytics)
    // for every presenter the factory makes.
    this.fullScreenImagePresenterProvider =
        FullScreenImagePresenter_Factory.create(
            fullScreenImagePresenterMembersInjector, getSchedulersProvider);

    this.fullScreenImageScreenFragmentMembersInjector =
        FullScreenImageScreenFragment_MembersInjector.create(fullScreenImagePresenterProvider);
  }

  @Override
  public void inject(FullScreenImageScreenFragment fragment) {
    fullScreenImageScreenFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public FullScreenImageScreenComponent build() {
      // AppComponent is the only required input, because every provider above reads from it;
      // leaving it unset makes build throw IllegalStateException.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFullScreenImageScreenComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method
     *     is a no-op.
     */
    @Deprecated
    public Builder fullScreenImageScreenModule(
        FullScreenImageScreenModule fullScreenImageScreenModule) {
      // Null is still rejected with NullPointerException, although the module instance is then
      // discarded.
      Preconditions.checkNotNull(fullScreenImageScreenModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
