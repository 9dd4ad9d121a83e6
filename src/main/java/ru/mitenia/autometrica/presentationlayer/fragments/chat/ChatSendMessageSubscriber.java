/*
 * Tracks one send for the view: input is locked when the subscriber is created, and on completion
 * the callback runs, then the field is cleared and unlocked. On error the input is unlocked and
 * the error is reported.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.chat;

import ru.mitenia.autometrica.datalayer.subscriber.ViewSubscriber;

public class ChatSendMessageSubscriber extends ViewSubscriber<ChatView, Void> {

  public final Runnable callback;

  public ChatSendMessageSubscriber(ChatView view, Runnable callback) {
    super(view);
    this.callback = callback;
    view.blockInput();
  }

  @Override
  public void onCompleted() {
    callback.run();
    view().clearInput();
    view().unblockInput();
  }

  @Override
  public void onError(Throwable e) {
    view().unblockInput();
    view().handleError(e);
    super.onError(e);
  }

  /**
   * The stream carries Void, so each item is ignored and only completion or error matters.
   */
  @Override
  public void onNext(Void aVoid) {

  }
}
