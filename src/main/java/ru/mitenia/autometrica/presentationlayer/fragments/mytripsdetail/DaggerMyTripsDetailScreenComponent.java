/*
 * Builds the trip detail screen graph on top of AppComponent: the presenter needs three use cases
 * that share the schedulers and tracking providers, the dictionary loader also takes Context, and
 * the fragment additionally gets the Rx bus and a TripsDetailInfoViewHolder made with a formatter
 * that is itself built from Context. All wiring happens once in initialize, run from the private
 * constructor, and a component is only obtained through Builder.build(), which requires an
 * AppComponent. No provider here caches, so each inject call asks every provider afresh.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.mytripsdetail;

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
import ru.mitenia.autometrica.domainlayer.usecase.LoadTripsDetailUseCase;
import ru.mitenia.autometrica.domainlayer.usecase.LoadTripsDetailUseCase_Factory;
import ru.mitenia.autometrica.domainlayer.usecase.TripsChangeDictUseCase;
import ru.mitenia.autometrica.domainlayer.usecase.TripsChangeDictUseCase_Factory;
import ru.mitenia.autometrica.domainlayer.usecase.TripsGetDictUseCase;
import ru.mitenia.autometrica.domainlayer.usecase.TripsGetDictUseCase_Factory;
import ru.mitenia.autometrica.presentationlayer.fragments.mytripsdetail.info.TripsDetailInfoFormatter;
import ru.mitenia.autometrica.presentationlayer.fragments.mytripsdetail.info.TripsDetailInfoViewHolder;
import ru.mitenia.autometrica.presentationlayer.fragments.mytripsdetail.info.TripsDetailInfoViewHolder_Factory;

public final class DaggerMyTripsDetailScreenComponent implements MyTripsDetailScreenComponent {
  /**
   * Fields hold providers in the order they are wired, and each one is used only by those assigned
   * after it.
   */
  private Provider<Analytics> provideAnalyticsProvider;

  private MembersInjector<MyTripsDetailPresenter> myTripsDetailPresenterMembersInjector;

  private Provider<SchedulersProvider> getSchedulersProvider;

  private Provider<TrackingDP> provideTrackingDPProvider;

  private Provider<TripsMapper> provideTripsMapperProvider;

  private Provider<LoadTripsDetailUseCase> loadTripsDetailUseCaseProvider;

  private Provider<Context> provideContextProvider;

  private Provider<TripsGetDictUseCase> tripsGetDictUseCaseProvider;

  private Provider<TripsChangeDictUseCase> tripsChangeDictUseCaseProvider;

  private Provider<MyTripsDetailPresenter> myTripsDetailPresenterProvider;

  private Provider<Bus> provideRxBusProvider;

  private Provider<TripsDetailInfoFormatter> provideTripsDetailInfoFormatterProvider;

  private Provider<TripsDetailInfoViewHolder> tripsDetailInfoViewHolderProvider;

  private MembersInjector<MyTripsDetailScreenFragment> myTripsDetailScreenFragmentMembersInjector;

  private DaggerMyTripsDetailScreenComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Wraps AppComponent.provideAnalytics(); appComponent is copied from the builder when this
    // provider is created, and a null result throws NullPointerException with the message below.
    this.provideAnalyticsProvider = new Factory<Analytics>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Analytics get() {
        return Preconditions.checkNotNull(
            appComponent.provideAnalytics(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // The presenter's members injector, which sets its analytics member, is created before the
    // presenter factory that applies it.
    this.myTripsDetailPresenterMembersInjector = MyTripsDetailPresenter_MembersInjector.create(provideAnalyticsProvider);

    this.getSchedulersProvider = new Factory<SchedulersProvider>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public SchedulersProvider get() {
        return Preconditions.checkNotNull(
            appComponent.getSchedulersProvider(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Tracking is resolved on each get(), so every use case that takes it calls AppComponent
    // again.
    this.provideTrackingDPProvider = new Factory<TrackingDP>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public TrackingDP get() {
        return Preconditions.checkNotNull(
            appComponent.provideTrackingDP(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // The module is the one Builder.build() made, since the builder offers no way to set it.
    this.provideTripsMapperProvider = MyTripsDetailScreenComponent_MyTripsDetailScreenModule_ProvideTripsMapperFactory.create(
        builder.myTripsDetailScreenModule);

    // Here tracking comes before the mapper, the reverse of the trips list wiring, to match
    // LoadTripsDetailUseCase_Factory.create; the generic provider types differ, so a swap would
    // not compile.
    this.loadTripsDetailUseCaseProvider = LoadTripsDetailUseCase_Factory.create(
        MembersInjectors.<LoadTripsDetailUseCase>noOp(),
        getSchedulersProvider,
        provideTrackingDPProvider,
        provideTripsMapperProvider);

    this.provideContextProvider = new Factory<Context>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Context get() {
        return Preconditions.checkNotNull(
            appComponent.provideContext(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Only the dictionary loader gets Context; it is assigned after provideContextProvider because
    // create stores the reference passed, and an unassigned field would go in as null.
    this.tripsGetDictUseCaseProvider = TripsGetDictUseCase_Factory.create(
        MembersInjectors.<TripsGetDictUseCase>noOp(),
        getSchedulersProvider,
        provideTrackingDPProvider,
        provideContextProvider);

    // The change use case needs only schedulers and tracking.
    this.tripsChangeDictUseCaseProvider = TripsChangeDictUseCase_Factory.create(
        MembersInjectors.<TripsChangeDictUseCase>noOp(),
        getSchedulersProvider,
        provideTrackingDPProvider);

    // The three use case providers follow the order of MyTripsDetailPresenter's constructor: load
    // trip, get dictionary, change dictionary.
    this.myTripsDetailPresenterProvider = MyTripsDetailPresenter_Factory.create(
        myTripsDetailPresenterMembersInjector,
        getSchedulersProvider,
        loadTripsDetailUseCaseProvider,
        tripsGetDictUseCaseProvider,
        tripsChangeDictUseCaseProvider);

    this.provideRxBusProvider = new Factory<Bus>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Bus get() {
        return Preconditions.checkNotNull(
            appComponent.provideRxBus(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // The same Context provider feeds both the dictionary loader and this formatter.
    this.provideTripsDetailInfoFormatterProvider =
        MyTripsDetailScreenComponent_MyTripsDetailScreenModule_ProvideTripsDetailInfoFormatterFactory.create(
            builder.myTripsDetailScreenModule, provideContextProvider);

    // The view holder provider is built on the formatter provider, so each holder is made with its
    // own formatter.
    this.tripsDetailInfoViewHolderProvider = TripsDetailInfoViewHolder_Factory.create(
        provideTripsDetailInfoFormatterProvider);

    // The fragment's injector takes the presenter, bus and view holder providers; inject()
    // delegates to it.
    this.myTripsDetailScreenFragmentMembersInjector = MyTripsDetailScreenFragment_MembersInjector.create(
        myTripsDetailPresenterProvider,
        provideRxBusProvider,
        tripsDetailInfoViewHolderProvider);
  }

  @Override
  public void inject(MyTripsDetailScreenFragment screenFragment) {
    myTripsDetailScreenFragmentMembersInjector.injectMembers(screenFragment);
  }

  public static final class Builder {
    private MyTripsDetailScreenModule myTripsDetailScreenModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public MyTripsDetailScreenComponent build() {
      // There is no module setter, so build always creates the module here.
      if (myTripsDetailScreenModule == null) {
        this.myTripsDetailScreenModule = new MyTripsDetailScreenModule();
      }
      // A missing AppComponent throws IllegalStateException naming its class.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyTripsDetailScreenComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument fails here, when it is set.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
