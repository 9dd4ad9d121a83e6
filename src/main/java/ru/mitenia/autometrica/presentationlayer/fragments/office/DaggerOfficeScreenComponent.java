/*
 * Dagger component for the office screen that wires OfficeScreenFragment's dependencies from an
 * AppComponent and an OfficeScreenModule. The Builder's build checks its inputs, the constructor
 * runs initialize once to chain providers from the AppComponent accessors up to the presenter,
 * text format, adapter and info holder, and inject then hands them to the fragment.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.office;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mitenia.autometrica.datalayer.analytics.Analytics;
import ru.mitenia.autometrica.di.AppComponent;
import ru.mitenia.autometrica.domainlayer.providers.OtherDP;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.usecase.GetMyCoordsUseCase;
import ru.mitenia.autometrica.domainlayer.usecase.GetMyCoordsUseCase_Factory;
import ru.mitenia.autometrica.domainlayer.usecase.GetOfficesUseCase;
import ru.mitenia.autometrica.domainlayer.usecase.GetOfficesUseCase_Factory;
import ru.mitenia.autometrica.presentationlayer.fragments.office.info.OfficeInfoHolder;
import ru.mitenia.autometrica.presentationlayer.fragments.office.info.OfficeInfoHolder_Factory;

public final class DaggerOfficeScreenComponent implements OfficeScreenComponent {
  /**
   * Adapts AppComponent.provideAnalytics; passed only to the presenter's members injector.
   */
  private Provider<Analytics> provideAnalyticsProvider;

  private MembersInjector<OfficePresenter> officePresenterMembersInjector;

  private Provider<SchedulersProvider> getSchedulersProvider;

  private Provider<OtherDP> provideOtherDPProvider;

  private Provider<Context> provideContextProvider;

  private Provider<GetOfficesUseCase> getOfficesUseCaseProvider;

  private Provider<GetMyCoordsUseCase> getMyCoordsUseCaseProvider;

  private Provider<OfficePresenter> officePresenterProvider;

  private Provider<OfficeTextFormat> provideOfficeTextFormatProvider;

  private Provider<OfficeAdapter> officeAdapterProvider;

  private Provider<OfficeInfoHolder> officeInfoHolderProvider;

  /**
   * Final link of the chain; inject delegates to it.
   */
  private MembersInjector<OfficeScreenFragment> officeScreenFragmentMembersInjector;

  /**
   * Private: instances come only from Builder.build, which guarantees appComponent is set.
   */
  private DaggerOfficeScreenComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    this.provideAnalyticsProvider = new Factory<Analytics>() {
      // Captured when the anonymous factory is created, so later changes to the builder do not
      // affect it.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Analytics get() {  
        // A null from the AppComponent accessor fails here with a NullPointerException carrying
        // this message, at the point of use rather than at build.
        return Preconditions.checkNotNull(
            appComponent.provideAnalytics(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.officePresenterMembersInjector = OfficePresenter_MembersInjector.create(provideAnalyticsProvider);

    this.getSchedulersProvider = new Factory<SchedulersProvider>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public SchedulersProvider get() {  
        return Preconditions.checkNotNull(
            appComponent.getSchedulersProvider(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.provideOtherDPProvider = new Factory<OtherDP>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public OtherDP get() {  
        return Preconditions.checkNotNull(
            appComponent.provideOtherDP(),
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

    // No members injection for the use case; its three dependencies go through the factory.
    this.getOfficesUseCaseProvider = GetOfficesUseCase_Factory.create(
        MembersInjectors.<GetOfficesUseCase>noOp(),
        getSchedulersProvider,
        provideOtherDPProvider,
        provideContextProvider);

    this.getMyCoordsUseCaseProvider = GetMyCoordsUseCase_Factory.create(
        MembersInjectors.<GetMyCoordsUseCase>noOp(),
        getSchedulersProvider,
        provideOtherDPProvider);

    this.officePresenterProvider = OfficePresenter_Factory.create(
        officePresenterMembersInjector,
        getSchedulersProvider,
        getOfficesUseCaseProvider,
        getMyCoordsUseCaseProvider);

    // Uses the module instance from the builder, defaulted in build when none was set, together
    // with the Context provider.
    this.provideOfficeTextFormatProvider = OfficeScreenComponent_OfficeScreenModule_ProvideOfficeTextFormatFactory.create(
        builder.officeScreenModule, provideContextProvider);

    // Adapter and info holder take the same text format provider that the fragment's injector also
    // receives.
    this.officeAdapterProvider = OfficeAdapter_Factory.create(
        MembersInjectors.<OfficeAdapter>noOp(), provideOfficeTextFormatProvider);

    this.officeInfoHolderProvider = OfficeInfoHolder_Factory.create(provideOfficeTextFormatProvider);

    this.officeScreenFragmentMembersInjector = OfficeScreenFragment_MembersInjector.create(
        officePresenterProvider,
        provideOfficeTextFormatProvider,
        officeAdapterProvider,
        officeInfoHolderProvider);
  }

  /**
   * Fills the fragment's injected members from the providers set up in initialize.
   */
  @Override
  public void inject(OfficeScreenFragment fragment) {  
    officeScreenFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects inputs; appComponent is mandatory while officeScreenModule falls back to a new
   * instance.
   */
  public static final class Builder {
    private OfficeScreenModule officeScreenModule;

    private AppComponent appComponent;

    private Builder() {  
    }

    /**
     * Defaults the module before checking appComponent; a missing AppComponent throws
     * IllegalStateException naming its class.
     */
    public OfficeScreenComponent build() {  
      if (officeScreenModule == null) {
        this.officeScreenModule = new OfficeScreenModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOfficeScreenComponent(this);
    }

    /**
     * Rejects null at once via checkNotNull, so build never sees an explicitly passed null.
     */
    public Builder officeScreenModule(OfficeScreenModule officeScreenModule) {  
      this.officeScreenModule = Preconditions.checkNotNull(officeScreenModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
