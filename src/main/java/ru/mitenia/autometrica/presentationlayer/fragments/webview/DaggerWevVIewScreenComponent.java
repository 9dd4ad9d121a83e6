/*
 * Wires the web view screen's object graph from an AppComponent: analytics and schedulers are
 * pulled from it through two small factories, fed into the presenter's injector and factory, and
 * that factory feeds the fragment's injector. A caller gets a Builder, sets the AppComponent,
 * builds, then calls inject on a fragment, which receives a presenter from the factory.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.webview;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mitenia.autometrica.datalayer.analytics.Analytics;
import ru.mitenia.autometrica.di.AppComponent;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final  class DaggerWevVIewScreenComponent implements WevVIewScreenComponent {
  private Provider<Analytics> provideAnalyticsProvider;

  private MembersInjector<WevVIewPresenter> wevVIewPresenterMembersInjector;

  private Provider<SchedulersProvider> getSchedulersProvider;

  private Provider<WevVIewPresenter> wevVIewPresenterProvider;

  private MembersInjector<WevVIewScreenFragment> wevVIewScreenFragmentMembersInjector;

  private DaggerWevVIewScreenComponent(Builder builder) {  initialize(builder);  }

  public static Builder builder() {  return new Builder(); }

  // Fields must be filled in this order: each create call captures provider fields assigned above
  // it, so moving a line up would hand it null.
  private void initialize(final Builder builder) {
// Asks AppComponent on every get instead of caching, and checkNotNull turns a null from
// provideAnalytics into a NullPointerException with the given message.
this.provideAnalyticsProvider = new Factory<Analytics>(){
  private final AppComponent appComponent = builder.appComponent;

  @Override
  public Analytics get() {
    return Preconditions.checkNotNull(
        appComponent.provideAnalytics(),
        "Cannot return null from a non-@Nullable component method");
  }
};


    this.wevVIewPresenterMembersInjector = WevVIewPresenter_MembersInjector.create(provideAnalyticsProvider);
    this.getSchedulersProvider = new Factory<SchedulersProvider>(){
  private final AppComponent appComponent = builder.appComponent;

  @Override
  public SchedulersProvider get() {
    return Preconditions.checkNotNull(
        appComponent.getSchedulersProvider(),
        "Cannot return null from a non-@Nullable component method");
  }
};


    // No scoping wraps this factory, so each get builds a fresh presenter.
    this.wevVIewPresenterProvider = WevVIewPresenter_Factory.create(wevVIewPresenterMembersInjector, getSchedulersProvider);
    this.wevVIewScreenFragmentMembersInjector = WevVIewScreenFragment_MembersInjector.create(wevVIewPresenterProvider);
    }

  @Override
  public void inject(WevVIewScreenFragment wevVIewScreenFragment) {
    wevVIewScreenFragmentMembersInjector.injectMembers(wevVIewScreenFragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() { }

    public WevVIewScreenComponent build() {
      // Setting the AppComponent is mandatory; without it build fails with IllegalStateException
      // before any provider exists.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWevVIewScreenComponent(this);
    }

    @Deprecated
    public Builder wevVIewScreenModule(WevVIewScreenComponent.WevVIewScreenModule wevVIewScreenModule) {
      Preconditions.checkNotNull(wevVIewScreenModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
