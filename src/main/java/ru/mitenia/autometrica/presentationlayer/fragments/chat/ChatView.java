/*
 * The calls a presenter makes to drive the chat screen. bind replaces the message list and
 * addMessages appends to it. blockInput and unblockInput bracket a send, and getLastMessage
 * returns null when nothing is shown.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.chat;

import android.support.annotation.StringRes;

import java.util.List;

import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseView;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BindType;
import ru.mitenia.autometrica.presentationlayer.models.ChatMessage;

public interface ChatView extends BaseView, BindType<List<ChatMessage>> {

  void showSelectingDialog();
  void hideSelectingDialog();
  void hideError();
  void showError(@StringRes int strId);
  void updateInputField(Boolean isSnackbarVisible);
  void openCamera();
  void openGallery();
  void blockInput();
  void unblockInput();
  void clearInput();
  ChatMessage getLastMessage();
  void addMessages(List<ChatMessage> messages);
}
