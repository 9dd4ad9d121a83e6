/*
 * Sets the fragment's injected members for Dagger: the presenter through the base class's
 * injector, and the formatter written straight into the package-private field. Each injection asks
 * the formatter provider for an instance, so an unscoped provider gives every fragment its own.
 * injectFormatter sets only the formatter, for callers that handle the presenter separately.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.chat;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment_MembersInjector;

public final class ChatScreenFragment_MembersInjector
    implements MembersInjector<ChatScreenFragment> {
  private final Provider<ChatPresenter> relationPresenterProvider;
  private final Provider<ChatMessageTextFormatter> formatterProvider;

  public ChatScreenFragment_MembersInjector(
      Provider<ChatPresenter> relationPresenterProvider,
      Provider<ChatMessageTextFormatter> formatterProvider) {
    this.relationPresenterProvider = relationPresenterProvider;
    this.formatterProvider = formatterProvider;
  }

  public static MembersInjector<ChatScreenFragment> create(
      Provider<ChatPresenter> relationPresenterProvider,
      Provider<ChatMessageTextFormatter> formatterProvider) {
    return new ChatScreenFragment_MembersInjector(
        relationPresenterProvider, formatterProvider);
  }

  @Override
  public void injectMembers(ChatScreenFragment instance) {
    // A null fragment is rejected with a NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base injector sets the presenter first, then the formatter is set.
    BaseFragment_MembersInjector.injectRelationPresenter(
        instance, relationPresenterProvider);
    instance.formatter = formatterProvider.get();
  }

  public static void injectFormatter(
      ChatScreenFragment instance,
      Provider<ChatMessageTextFormatter> formatterProvider) {
    instance.formatter = formatterProvider.get();
  }
}
