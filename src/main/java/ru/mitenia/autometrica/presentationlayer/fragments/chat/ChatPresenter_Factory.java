/*
 * Holds the seven providers a ChatPresenter needs. Six feed the constructor, and the members
 * injector then fills the @Inject fields of the new object, such as bus. create is the static form
 * used when wiring the chat screen.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.chat;

import com.tbruyelle.rxpermissions.RxPermissions;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.usecase.ChatLoadFileUseCase;
import ru.mitenia.autometrica.domainlayer.usecase.ChatLoadImageUseCase;
import ru.mitenia.autometrica.domainlayer.usecase.ChatLoadNewMessageUserCase;
import ru.mitenia.autometrica.domainlayer.usecase.ChatSendTextUseCase;

/**
 * Builds a new presenter on every get(): constructor injection first, then field injection.
 */
public final class ChatPresenter_Factory implements Factory<ChatPresenter> {
  /**
   * Applied after construction; MembersInjectors.injectMembers returns the same instance it was
   * given.
   */
  private final MembersInjector<ChatPresenter> chatPresenterMembersInjector;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ChatSendTextUseCase> sendTextUseCaseProvider;

  private final Provider<ChatLoadNewMessageUserCase> loadNewMessageUseCaseProvider;

  private final Provider<ChatLoadImageUseCase> loadImageUseCaseProvider;

  private final Provider<ChatLoadFileUseCase> loadFileUseCaseProvider;

  private final Provider<RxPermissions> permissionsProvider;

  /**
   * Only stores the references; no provider is called until get().
   */
  public ChatPresenter_Factory(
      MembersInjector<ChatPresenter> chatPresenterMembersInjector,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ChatSendTextUseCase> sendTextUseCaseProvider,
      Provider<ChatLoadNewMessageUserCase> loadNewMessageUseCaseProvider,
      Provider<ChatLoadImageUseCase> loadImageUseCaseProvider,
      Provider<ChatLoadFileUseCase> loadFileUseCaseProvider,
      Provider<RxPermissions> permissionsProvider) {
    this.chatPresenterMembersInjector = chatPresenterMembersInjector;
    this.schedulersProvider = schedulersProvider;
    this.sendTextUseCaseProvider = sendTextUseCaseProvider;
    this.loadNewMessageUseCaseProvider = loadNewMessageUseCaseProvider;
    this.loadImageUseCaseProvider = loadImageUseCaseProvider;
    this.loadFileUseCaseProvider = loadFileUseCaseProvider;
    this.permissionsProvider = permissionsProvider;
  }

  @Override
  public ChatPresenter get() {
    // Providers are called in the constructor's parameter order. If one throws, no presenter is
    // built and no fields are injected.
    return MembersInjectors.injectMembers(
        chatPresenterMembersInjector,
        new ChatPresenter(
            schedulersProvider.get(),
            sendTextUseCaseProvider.get(),
            loadNewMessageUseCaseProvider.get(),
            loadImageUseCaseProvider.get(),
            loadFileUseCaseProvider.get(),
            permissionsProvider.get()));
  }

  /**
   * Arguments are not checked here; a null provider fails only when get() first calls it.
   */
  public static Factory<ChatPresenter> create(
      MembersInjector<ChatPresenter> chatPresenterMembersInjector,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ChatSendTextUseCase> sendTextUseCaseProvider,
      Provider<ChatLoadNewMessageUserCase> loadNewMessageUseCaseProvider,
      Provider<ChatLoadImageUseCase> loadImageUseCaseProvider,
      Provider<ChatLoadFileUseCase> loadFileUseCaseProvider,
      Provider<RxPermissions> permissionsProvider) {
    return new ChatPresenter_Factory(
        chatPresenterMembersInjector,
        schedulersProvider,
        sendTextUseCaseProvider,
        loadNewMessageUseCaseProvider,
        loadImageUseCaseProvider,
        loadFileUseCaseProvider,
        permissionsProvider);
  }
}
