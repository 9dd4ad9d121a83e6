/*
 * Binds the fragment's views for Butter Knife. The constructor looks up each view by id in the
 * inflated layout, stores it in the fragment's fields, and attaches click listeners that call
 * onClickCamera and onClickSend. A required view that is missing or of the wrong type fails the
 * bind. unbind undoes all of this, so the fragment holds no views or listeners after its view is
 * gone.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.chat;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment_ViewBinding;

public class ChatScreenFragment_ViewBinding<T extends ChatScreenFragment>
    extends BaseFragment_ViewBinding<T> {
  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View cameraClickView;
  private View sendClickView;

  @UiThread
  public ChatScreenFragment_ViewBinding(final T target, View source) {
    // The superclass binds the base fragment's views before this class binds the chat views.
    super(target, source);

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview,
        "field 'recyclerView'", RecyclerView.class);
    target.inputView = Utils.findRequiredViewAsType(source, R.id.chat_input_field,
        "field 'inputView'", EditText.class);
    View view;
    // One lookup serves both the field and the click listener, and the description names both in
    // any failure message.
    view = Utils.findRequiredView(source, R.id.chat_float_open_photo,
        "field 'photoBtn' and method 'onClickCamera'");
    target.photoBtn = Utils.castView(view, R.id.chat_float_open_photo,
        "field 'photoBtn'", ImageButton.class);
    cameraClickView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not run
    // onClickCamera twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_float_send,
        "field 'sendBtn' and method 'onClickSend'");
    target.sendBtn = Utils.castView(view, R.id.chat_float_send, "field 'sendBtn'", Button.class);
    sendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickSend();
      }
    });
    target.inputProgressView = Utils.findRequiredView(source, R.id.chat_input_progress_wheel,
        "field 'inputProgressView'");
    target.redLineBubble = Utils.findRequiredViewAsType(source, R.id.chat_red_line_bubble,
        "field 'redLineBubble'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind runs, so it stays usable for the nulling
    // below.
    T target = this.target;

    super.unbind();

    target.recyclerView = null;
    target.inputView = null;
    target.photoBtn = null;
    target.sendBtn = null;
    target.inputProgressView = null;
    target.redLineBubble = null;

    // Removing the listeners stops a late click from reaching the fragment after unbind.
    cameraClickView.setOnClickListener(null);
    cameraClickView = null;
    sendClickView.setOnClickListener(null);
    sendClickView = null;
  }
}
