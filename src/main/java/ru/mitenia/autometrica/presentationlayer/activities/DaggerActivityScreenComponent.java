/*
 * Implements ActivityScreenComponent by building a provider graph once, in initialize, which the
 * private constructor runs before any inject call can happen. Values from AppComponent are wrapped
 * in small factories that call the matching component method on each get. The module factories are
 * chained on top of these, and the results feed one members injector per activity type. No
 * provider here caches, so module-built objects are created anew each time they are requested.
 * Builder insists on both the module and AppComponent before it constructs the component.
 */
package ru.mitenia.autometrica.presentationlayer.activities;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.briritec.rxbus.Bus;

import ru.mitenia.autometrica.di.AppComponent;
import ru.mitenia.autometrica.domainlayer.providers.ChatDP;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.providers.SessionDP;
import ru.mitenia.autometrica.domainlayer.providers.TrackingDP;
import ru.mitenia.autometrica.domainlayer.providers.UserDP;
import ru.mitenia.autometrica.domainlayer.usecase.SetMobileInfoUseCase;
import ru.mitenia.autometrica.domainlayer.usecase.SetMobileInfoUseCase_Factory;
import ru.mitenia.autometrica.presentationlayer.activities.drive.DrivePresenter;
import ru.mitenia.autometrica.presentationlayer.models.UserStatus;
import ru.mitenia.autometrica.presentationlayer.navigation.NavigationAssistant;

import rx.Observer;

public final class DaggerActivityScreenComponent implements ActivityScreenComponent {
  /**
   * Every provider field is assigned only in initialize and never changed afterwards.
   */
  private Provider<Bus> provideRxBusProvider;

  private Provider<SessionDP> getSessionDataProvider;

  private Provider<TrackingDP> provideTrackingDPProvider;

  private Provider<Context> provideContextProvider;

  private Provider<Observer<UserStatus>> createCallbackProvider;

  private Provider<NavigationAssistant> provideActivityPresenterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<DrivePresenter> provideDrivePresenterProvider;

  private Provider<SchedulersProvider> getSchedulersProvider;

  private Provider<UserDP> getUserDPProvider;

  private Provider<ChatDP> provideChatRestApiProvider;

  private Provider<SetMobileInfoUseCase> setMobileInfoUseCaseProvider;

  private MembersInjector<MainAppActivity> mainAppActivityMembersInjector;

  /**
   * Private so that instances come only from Builder.build, which has already checked both inputs.
   */
  private DaggerActivityScreenComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // The factory copies builder.appComponent into its own field when it is created. It then calls
    // provideRxBus on every get, and throws NullPointerException if that returns null. The
    // factories below follow the same pattern.
    this.provideRxBusProvider = new Factory<Bus>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Bus get() {  
        return Preconditions.checkNotNull(
            appComponent.provideRxBus(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getSessionDataProvider = new Factory<SessionDP>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public SessionDP get() {  
        return Preconditions.checkNotNull(
            appComponent.getSessionDataProvider(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.provideTrackingDPProvider = new Factory<TrackingDP>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public TrackingDP get() {  
        return Preconditions.checkNotNull(
            appComponent.provideTrackingDP(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.provideContextProvider = new Factory<Context>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Context get() {  
        return Preconditions.checkNotNull(
            appComponent.provideContext(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The order matters. create stores whatever references it is given, so this provider and the
    // three it uses must exist before the next line passes it on. If one were still null, it would
    // fail only later, inside get.
    this.createCallbackProvider = ActivityScreenComponent_ActivityScreenModule_CreateCallbackFactory.create(builder.activityScreenModule, getSessionDataProvider, provideTrackingDPProvider, provideContextProvider);
    this.provideActivityPresenterProvider = ActivityScreenComponent_ActivityScreenModule_ProvideActivityPresenterFactory.create(builder.activityScreenModule, provideRxBusProvider, createCallbackProvider);
    // MainActivity receives the NavigationAssistant and SessionDP providers.
    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(provideActivityPresenterProvider, getSessionDataProvider);
    this.provideDrivePresenterProvider = new Factory<DrivePresenter>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public DrivePresenter get() {  
        return Preconditions.checkNotNull(
            appComponent.provideDrivePresenter(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getSchedulersProvider = new Factory<SchedulersProvider>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public SchedulersProvider get() {  
        return Preconditions.checkNotNull(
            appComponent.getSchedulersProvider(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getUserDPProvider = new Factory<UserDP>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserDP get() {  
        return Preconditions.checkNotNull(
            appComponent.getUserDP(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.provideChatRestApiProvider = new Factory<ChatDP>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ChatDP get() {  
        return Preconditions.checkNotNull(
            appComponent.provideChatRestApi(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The no-op members injector means no field injection is done on SetMobileInfoUseCase; it
    // receives the schedulers, user and chat providers.
    this.setMobileInfoUseCaseProvider = SetMobileInfoUseCase_Factory.create(MembersInjectors.<SetMobileInfoUseCase>noOp(), getSchedulersProvider, getUserDPProvider, provideChatRestApiProvider);
    // MainAppActivity shares the NavigationAssistant and SessionDP providers with MainActivity,
    // and additionally receives the DrivePresenter and SetMobileInfoUseCase providers.
    this.mainAppActivityMembersInjector = MainAppActivity_MembersInjector.create(provideActivityPresenterProvider, provideDrivePresenterProvider, setMobileInfoUseCaseProvider, getSessionDataProvider);
  }

  @Override
  public void inject(MainActivity activity) {  
    mainActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MainAppActivity activity) {  
    mainAppActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two required inputs. The setters reject null at once and return the builder, so
   * calls can be chained before build.
   */
  public static final class Builder {
    private ActivityScreenModule activityScreenModule;

    private AppComponent appComponent;

    private Builder() {  
    }

    public ActivityScreenComponent build() {  
      // This check catches only a setter that was never called; for example,
      // builder().appComponent(app).build() fails here and names ActivityScreenModule in the
      // message.
      if (activityScreenModule == null) {
        throw new IllegalStateException(ActivityScreenModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityScreenComponent(this);
    }

    public Builder activityScreenModule(ActivityScreenModule activityScreenModule) {  
      // Passing null throws NullPointerException here, so a null module never reaches build.
      this.activityScreenModule = Preconditions.checkNotNull(activityScreenModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
