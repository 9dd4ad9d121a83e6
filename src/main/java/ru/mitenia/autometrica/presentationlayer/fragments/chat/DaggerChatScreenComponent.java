/*
 * Builds the object graph for the chat screen from an AppComponent and a ChatScreenModule.
 * initialize wraps each app-level dependency in a provider that asks the app component on every
 * get, then chains those into use-case factories, the presenter factory and the fragment injector.
 * Only the permissions provider is cached, so a presenter and formatter are created fresh for each
 * injection. The Builder requires both inputs before build succeeds.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.chat;

import android.content.Context;

import com.tbruyelle.rxpermissions.RxPermissions;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.briritec.rxbus.Bus;

import ru.mitenia.autometrica.datalayer.analytics.Analytics;
import ru.mitenia.autometrica.datalayer.entity.mappers.ChatMessageMapper_Factory;
import ru.mitenia.autometrica.di.AppComponent;
import ru.mitenia.autometrica.domainlayer.providers.ChatDP;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.usecase.ChatLoadFileUseCase;
import ru.mitenia.autometrica.domainlayer.usecase.ChatLoadFileUseCase_Factory;
import ru.mitenia.autometrica.domainlayer.usecase.ChatLoadImageUseCase;
import ru.mitenia.autometrica.domainlayer.usecase.ChatLoadImageUseCase_Factory;
import ru.mitenia.autometrica.domainlayer.usecase.ChatLoadNewMessageUserCase;
import ru.mitenia.autometrica.domainlayer.usecase.ChatLoadNewMessageUserCase_Factory;
import ru.mitenia.autometrica.domainlayer.usecase.ChatSendTextUseCase;
import ru.mitenia.autometrica.domainlayer.usecase.ChatSendTextUseCase_Factory;

public final class DaggerChatScreenComponent implements ChatScreenComponent {
  /**
   * Each app-component provider rejects a null value with a NullPointerException carrying the
   * component-method message.
   */
  private Provider<Analytics> provideAnalyticsProvider;

  private Provider<Bus> provideRxBusProvider;

  private MembersInjector<ChatPresenter> chatPresenterMembersInjector;

  private Provider<SchedulersProvider> getSchedulersProvider;

  private Provider<ChatDP> provideChatRestApiProvider;

  private Provider<ChatSendTextUseCase> chatSendTextUseCaseProvider;

  private Provider<ChatLoadNewMessageUserCase>
      chatLoadNewMessageUserCaseProvider;

  private Provider<ChatLoadImageUseCase> chatLoadImageUseCaseProvider;

  private Provider<ChatLoadFileUseCase> chatLoadFileUseCaseProvider;

  private Provider<RxPermissions> permissionsProvider;

  private Provider<ChatPresenter> chatPresenterProvider;

  private Provider<Context> provideContextProvider;

  private Provider<ChatMessageTextFormatter>
      provideChatMessageTextFormatterProvider;

  private MembersInjector<ChatScreenFragment> chatScreenFragmentMembersInjector;

  /**
   * Reached only through Builder.build, after both inputs have been checked.
   */
  private DaggerChatScreenComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider must be assigned before it is passed on. The presenter's injector
   * needs analytics and bus first, and the fragment injector needs the presenter and formatter
   * providers, so a reorder would pass null.
   */
  private void initialize(final Builder builder) {

    this.provideAnalyticsProvider = new Factory<Analytics>() {
      // The app component is copied into the factory when it is created, so later changes to the
      // builder do not affect it.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Analytics get() {
        return Preconditions.checkNotNull(
            appComponent.provideAnalytics(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.provideRxBusProvider = new Factory<Bus>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Bus get() {
        return Preconditions.checkNotNull(
            appComponent.provideRxBus(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Sets analytics and bus on a presenter after it is constructed.
    this.chatPresenterMembersInjector =
        ChatPresenter_MembersInjector.create(
            provideAnalyticsProvider, provideRxBusProvider);

    this.getSchedulersProvider = new Factory<SchedulersProvider>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public SchedulersProvider get() {
        return Preconditions.checkNotNull(
            appComponent.getSchedulersProvider(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.provideChatRestApiProvider = new Factory<ChatDP>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ChatDP get() {
        return Preconditions.checkNotNull(
            appComponent.provideChatRestApi(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // noOp members injectors mean the use cases receive everything through their constructors.
    this.chatSendTextUseCaseProvider =
        ChatSendTextUseCase_Factory.create(
            MembersInjectors.<ru.mitenia.autometrica.domainlayer
                .usecase.ChatSendTextUseCase>noOp(),
            getSchedulersProvider,
            provideChatRestApiProvider);

    // The mapper factory needs nothing from the app component, so it is created here directly.
    this.chatLoadNewMessageUserCaseProvider =
        ChatLoadNewMessageUserCase_Factory.create(
            MembersInjectors.<
                ru.mitenia.autometrica.domainlayer
                    .usecase.ChatLoadNewMessageUserCase>noOp(),
            getSchedulersProvider,
            ChatMessageMapper_Factory.create(),
            provideChatRestApiProvider);

    this.chatLoadImageUseCaseProvider =
        ChatLoadImageUseCase_Factory.create(
            MembersInjectors.<ru.mitenia.autometrica.domainlayer
                .usecase.ChatLoadImageUseCase>noOp(),
            getSchedulersProvider,
            provideChatRestApiProvider);

    this.chatLoadFileUseCaseProvider =
        ChatLoadFileUseCase_Factory.create(
            MembersInjectors.<ru.mitenia.autometrica.domainlayer
                .usecase.ChatLoadFileUseCase>noOp(),
            getSchedulersProvider,
            provideChatRestApiProvider);

    // DoubleCheck caches the first RxPermissions made, so every presenter from this component
    // shares one instance.
    this.permissionsProvider =
        DoubleCheck.provider(
            ChatScreenComponent_ChatScreenModule_PermissionsFactory.create(
                builder.chatScreenModule));

    // Not cached: each get builds a new presenter and runs its members injector.
    this.chatPresenterProvider =
        ChatPresenter_Factory.create(
            chatPresenterMembersInjector,
            getSchedulersProvider,
            chatSendTextUseCaseProvider,
            chatLoadNewMessageUserCaseProvider,
            chatLoadImageUseCaseProvider,
            chatLoadFileUseCaseProvider,
            permissionsProvider);

    this.provideContextProvider = new Factory<Context>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Context get() {
        return Preconditions.checkNotNull(
            appComponent.provideContext(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // The module builds the formatter from the app context, with a new one for each get.
    this.provideChatMessageTextFormatterProvider =
        ChatScreenComponent_ChatScreenModule_ProvideChatMessageTextFormatterFactory
            .create(builder.chatScreenModule, provideContextProvider);

    this.chatScreenFragmentMembersInjector =
        ChatScreenFragment_MembersInjector.create(
            chatPresenterProvider,
            provideChatMessageTextFormatterProvider);
  }

  /**
   * Sets the presenter and the formatter on the fragment.
   */
  @Override public void inject(ChatScreenFragment fragment) {
    chatScreenFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ChatScreenModule chatScreenModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Building fails with IllegalStateException naming whichever input is missing, the module
     * being checked first.
     */
    public ChatScreenComponent build() {
      if (chatScreenModule == null) {
        throw new IllegalStateException(
            ChatScreenModule.class.getCanonicalName()
                + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName()
                + " must be set");
      }
      return new DaggerChatScreenComponent(this);
    }

    public Builder chatScreenModule(ChatScreenModule chatScreenModule) {
      // A null module is rejected here with a NullPointerException, before build is reached.
      this.chatScreenModule = Preconditions.checkNotNull(chatScreenModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
