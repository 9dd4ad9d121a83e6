/*
 * Builds the object graph for the trips screen: values from AppComponent are wrapped as providers,
 * the module's providers and the use case and presenter factories are chained on top of them, and
 * the end result is a members injector that fills MyTripsScreenFragment with a presenter, the Rx
 * bus and the trip text format. All wiring happens once in initialize, run from the private
 * constructor, so a component is only obtained through Builder.build(). No provider here caches,
 * so each inject call asks every provider afresh and MyTripsPresenter_Factory builds a new
 * presenter each time.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.mytrips;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.briritec.rxbus.Bus;

import ru.mitenia.autometrica.datalayer.analytics.Analytics;
import ru.mitenia.autometrica.datalayer.entity.mappers.TripsMapper;
import ru.mitenia.autometrica.di.AppComponent;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.providers.TrackingDP;
import ru.mitenia.autometrica.domainlayer.usecase.LoadMyTripsUseCase;
import ru.mitenia.autometrica.domainlayer.usecase.LoadMyTripsUseCase_Factory;

public final class DaggerMyTripsScreenComponent implements MyTripsScreenComponent {
  private Provider<Analytics> provideAnalyticsProvider;

  private MembersInjector<MyTripsPresenter> myTripsPresenterMembersInjector;

  private Provider<SchedulersProvider> getSchedulersProvider;

  private Provider<TripsMapper> provideTripsMapperProvider;

  private Provider<TrackingDP> provideTrackingDPProvider;

  private Provider<LoadMyTripsUseCase> loadMyTripsUseCaseProvider;

  private Provider<MyTripsPresenter> myTripsPresenterProvider;

  private Provider<Bus> provideRxBusProvider;

  private Provider<Context> provideContextProvider;

  private Provider<MyTripsTextFormat> provideTripsTextFormatProvider;

  private MembersInjector<MyTripsScreenFragment> myTripsScreenFragmentMembersInjector;

  private DaggerMyTripsScreenComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each AppComponent-backed provider copies the builder's appComponent into its own field and
    // calls it on every get(); a null answer throws NullPointerException with the message below
    // instead of being injected.
    this.provideAnalyticsProvider = new Factory<Analytics>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Analytics get() {
        return Preconditions.checkNotNull(
            appComponent.provideAnalytics(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // The presenter's members injector must exist before the presenter factory, which applies it
    // to each new presenter.
    this.myTripsPresenterMembersInjector = MyTripsPresenter_MembersInjector.create(provideAnalyticsProvider);

    this.getSchedulersProvider = new Factory<SchedulersProvider>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public SchedulersProvider get() {
        return Preconditions.checkNotNull(
            appComponent.getSchedulersProvider(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // The module instance is the one Builder.build() created when none was set.
    this.provideTripsMapperProvider = MyTripsScreenComponent_MyTripsScreenModule_ProvideTripsMapperFactory.create(
        builder.myTripsScreenModule);

    this.provideTrackingDPProvider = new Factory<TrackingDP>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public TrackingDP get() {
        return Preconditions.checkNotNull(
            appComponent.provideTrackingDP(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Assignment order matters: each create call stores the references it is given, so every
    // provider must be assigned above the line that passes it, or it would go in as null. The noOp
    // injector means nothing is injected into the use case after construction.
    this.loadMyTripsUseCaseProvider = LoadMyTripsUseCase_Factory.create(
        MembersInjectors.<LoadMyTripsUseCase>noOp(),
        getSchedulersProvider,
        provideTripsMapperProvider,
        provideTrackingDPProvider);

    // The same schedulers provider feeds both the use case and the presenter, and each resolves it
    // separately on get().
    this.myTripsPresenterProvider = MyTripsPresenter_Factory.create(
        myTripsPresenterMembersInjector,
        getSchedulersProvider,
        loadMyTripsUseCaseProvider);

    this.provideRxBusProvider = new Factory<Bus>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Bus get() {
        return Preconditions.checkNotNull(
            appComponent.provideRxBus(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.provideContextProvider = new Factory<Context>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Context get() {
        return Preconditions.checkNotNull(
            appComponent.provideContext(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Context comes from AppComponent and is passed to the module's text format method.
    this.provideTripsTextFormatProvider = MyTripsScreenComponent_MyTripsScreenModule_ProvideTripsTextFormatFactory.create(
        builder.myTripsScreenModule, provideContextProvider);

    // Final step: the injector behind inject(), holding the presenter, bus and text format
    // providers.
    this.myTripsScreenFragmentMembersInjector = MyTripsScreenFragment_MembersInjector.create(
        myTripsPresenterProvider,
        provideRxBusProvider,
        provideTripsTextFormatProvider);
  }

  @Override
  public void inject(MyTripsScreenFragment screenFragment) {
    myTripsScreenFragmentMembersInjector.injectMembers(screenFragment);
  }

  public static final class Builder {
    private MyTripsScreenModule myTripsScreenModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public MyTripsScreenComponent build() {
      // No setter for the module exists, so build always makes one with its no-argument
      // constructor.
      if (myTripsScreenModule == null) {
        this.myTripsScreenModule = new MyTripsScreenModule();
      }
      // AppComponent is the only required input; building without it throws IllegalStateException
      // naming the class.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyTripsScreenComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument fails here, when it is set, not later at build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
