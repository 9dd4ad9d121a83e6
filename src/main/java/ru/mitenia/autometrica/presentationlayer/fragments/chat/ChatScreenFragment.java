/*
 * Runs the chat screen: a bottom-anchored message list, a text field with a send button, and an
 * attach button. User actions go to the presenter from BaseFragment, which calls back through the
 * ChatView methods to show dialogs, lock or unlock the input, and replace or append messages.
 * Attachments are chosen from a dialog offering camera, gallery or any document, and the results
 * return through onActivityResult, where a cropped photo or a chosen file becomes a path for the
 * presenter. daggerInject must set the formatter before onCreateView, because the adapter is built
 * from it.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.chat;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import java.net.URISyntaxException;
import java.util.List;

import javax.inject.Inject;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment;
import ru.mitenia.autometrica.presentationlayer.fragments.core.photocrop.CropImageFragment;
import ru.mitenia.autometrica.presentationlayer.fragments.fullscreenimage.FullScreenImageScreenFragment;
import ru.mitenia.autometrica.presentationlayer.models.ChatMessage;
import ru.mitenia.autometrica.presentationlayer.utils.IToolbar;
import ru.mitenia.autometrica.presentationlayer.utils.PhotoUtils;

public class ChatScreenFragment extends BaseFragment<ChatPresenter>
    implements ChatView {

  /**
   * Request code for the document picker, used in onActivityResult to tell its result apart from
   * the crop result.
   */
  private static final int FILE_CHOOSE = 7663;

  public static ChatScreenFragment open() {
    return new ChatScreenFragment();
  }

  @Inject ChatMessageTextFormatter formatter;
  @BindView (R.id.chat_float_open_photo) ImageButton photoBtn;
  @BindView (R.id.recyclerview) RecyclerView recyclerView;
  @BindView (R.id.chat_input_field) EditText inputView;
  @BindView(R.id.chat_float_send) Button sendBtn;
  @BindView(R.id.chat_input_progress_wheel) View inputProgressView;
  @BindView(R.id.chat_red_line_bubble) LinearLayout redLineBubble;

  /**
   * Kept on the fragment rather than the view, so its items survive when the view is rebuilt and
   * are reattached in onCreateView.
   */
  private ChatMessageAdapter adapter;

  private AlertDialog getPictureDealog;
  private AlertDialog errorDialog;


  @Override
  protected int getLayoutId() {
    return R.layout.layout_chatscreen_fragment;
  }

  @Override
  protected void onCreateView(View view, Bundle savedInstanceState) {
    IToolbar toolbar = getToolbar();
    toolbar.setText(R.string.layout_chatscreen_fragment);
    toolbar.show();

    // Built only once; later view recreations reuse the same adapter and its messages.
    if (adapter == null) {
      adapter = getChatMessageAdapter();
    }

    recyclerView.setAdapter(adapter);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    // Stacking from the end keeps the list anchored at the bottom, so the last item, the newest
    // message, is what shows first.
    layoutManager.setStackFromEnd(true);

    recyclerView.setLayoutManager(layoutManager);

    // Re-registered on every view creation, because the adapter outlives the views.
    adapter.setOnClick(this::handleClick);
  }

  /**
   * For an IMAGE message the text holds the image location handed to the full-screen viewer. For a
   * DOCUMENT it is parsed as a Uri for any app that can view it. Other content types do nothing on
   * tap.
   */
  private void handleClick(ChatMessage chatMessage) {
    switch (chatMessage.getContentType()) {
      case IMAGE:
        showFragment(FullScreenImageScreenFragment
            .open(chatMessage.getText()));
        break;
      case DOCUMENT:
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(chatMessage.getText()));
        try {
          startActivity(intent);
        } catch (ActivityNotFoundException e) {
          showFileChooserNotFound();
        }
        break;
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume, including the return from the camera, gallery or document picker.
    getPresenter().loadNewMessages();
  }

  @NonNull
  ChatMessageAdapter getChatMessageAdapter() {
    return new ChatMessageAdapter(formatter);
  }

  /**
   * Replaces the adapter's whole list, unlike addMessages, which scrolls after updating.
   */
  @Override public void bind(List<ChatMessage> chatMessages) {
    adapter.setItems(chatMessages);
  }

  @Override
  public void daggerInject() {
    // The module takes the activity, and inject fills in both the presenter and the formatter.
    DaggerChatScreenComponent.builder()
        .appComponent(getAppComponent())
        .chatScreenModule(new ChatScreenComponent.ChatScreenModule(getActivity()))
        .build()
        .inject(this);
  }

  @OnClick(R.id.chat_float_send)
  void onClickSend() {
    String msg = inputView.getText().toString();
    // An empty field sends nothing. The text is not cleared here; clearInput does that once the
    // send completes.
    if (!msg.isEmpty()) {
      getPresenter().sendText(msg);
    }
  }

  @OnClick(R.id.chat_float_open_photo)
  void onClickCamera() {
    getPresenter().clickUpload();
  }

  /**
   * The neutral button skips the presenter and opens the system picker for any MIME type, so its
   * result arrives under FILE_CHOOSE.
   */
  @Override
  public void showSelectingDialog() {
    // The dialog is kept so hideSelectingDialog can close it. Only back or an outside tap calls
    // clickCancelChooseImageDialog; the buttons do not.
    getPictureDealog = new AlertDialog.Builder(getContext())
        .setTitle(R.string.app_name)
        .setMessage(R.string.chat_send_image_dialog_msg)
        .setPositiveButton(R.string.settings_view_take_a_picture,
            (dialog, which) -> getPresenter().clickTakePhoto())
        .setNegativeButton(R.string.settings_view_from_gallery,
            (dialog, which) -> getPresenter().clickOpenGallery())
        .setNeutralButton(R.string.chat_send_document,
            (dialog, which) -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), FILE_CHOOSE))
        .setOnCancelListener(dialog -> getPresenter().clickCancelChooseImageDialog()).show();
  }

  @Override
  public void hideSelectingDialog() {
    // The field is null until the dialog is first shown, and the isShowing check skips a dialog
    // that is already closed.
    if (getPictureDealog != null && getPictureDealog.isShowing()) {
      getPictureDealog.dismiss();
    }
  }

  @Override
  public void showError(@StringRes int strId) {
    showErrorDialog(getString(strId));
  }

  /**
   * The error dialog has no buttons, so it closes only by back, an outside tap or hideError, and
   * each of these reaches onErrorCancel.
   */
  private void showErrorDialog(String message) {
    errorDialog = new AlertDialog.Builder(getContext())
        .setTitle(R.string.app_name)
        .setMessage(message)
        .setOnCancelListener(dialog -> getPresenter().onErrorCancel())
        .show();
  }

  @Override
  public void hideError() {
    if (errorDialog != null && errorDialog.isShowing()) {
      // cancel rather than dismiss, so the cancel listener runs and the presenter still gets
      // onErrorCancel.
      errorDialog.cancel();
    }
  }

  @Override public void updateInputField(Boolean isSnackbarVisible) {
    // true shows the red bubble; false sets it to GONE, so it takes no layout space.
    if (isSnackbarVisible) {
      redLineBubble.setVisibility(View.VISIBLE);
    } else {
      redLineBubble.setVisibility(View.GONE);
    }
  }

  @Override
  public void openCamera() {
    // Free crop mode; the cropped photo comes back under PhotoUtils.CROP_RESULT.
    PhotoUtils.openCamera(ChatScreenFragment.this, CropImageFragment.MODE.FREE);
  }

  @Override
  public void openGallery() {
    PhotoUtils.openGallery(ChatScreenFragment.this);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // result of the image crop screen
    if (requestCode == PhotoUtils.CROP_RESULT
        && Activity.RESULT_OK == resultCode) {
      // The crop result carries no path. The photo is found by joining PhotoUtils' temp
      // directory with the last file name it generated.
      String path = PhotoUtils.getPathToTempFiles(getActivity())
          + PhotoUtils.getLastFileName();
      getPresenter().sendImage(path);
    } else if (requestCode == FILE_CHOOSE
        && Activity.RESULT_OK == resultCode) {

      Uri selectedFileUri = data.getData();
      String selectedFilePath = null;
      try {
        // Turns the picked Uri into a filesystem path; when getPath gives null, nothing is sent.
        selectedFilePath = getPath(getContext(), selectedFileUri);
        if (selectedFilePath != null) {
          getPresenter().sendFile(selectedFilePath);
        } else {
          showFileChooserNotFound();
        }
      } catch (URISyntaxException e) {
        e.printStackTrace();
      }
    }
    // Every result is forwarded here whichever branch ran above, then passed to the superclass.
    PhotoUtils.onActivityResult(this, requestCode, resultCode, data);
    super.onActivityResult(requestCode, resultCode, data);
  }

  private void showFileChooserNotFound() {
    //skip
  }

  public static String getPath(Context context, Uri uri) throws URISyntaxException {
    if ("content".equalsIgnoreCase(uri.getScheme())) {
      String[] projection = { MediaStore.Files.FileColumns.DATA };
      Cursor cursor = null;
      try {
        cursor = context.getContentResolver().query(uri, projection, null, null, null);
        // Files.FileColumns.DATA and Images.Media.DATA both name the "_data" column, so the index
        // matches the projection.
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        if (cursor.moveToFirst()) {
          return cursor.getString(column_index);
        }
      } catch (Exception e) {
        // Eat it
      } finally {
        // Runs on every path, including the return inside the try.
        if (cursor != null) {
          cursor.close();
        }
      }
    }
    else if ("file".equalsIgnoreCase(uri.getScheme())) {
      return uri.getPath();
    }
    return null;
  }

  @Override
  public void blockInput() {
    // INVISIBLE rather than GONE keeps the row's size while the progress wheel takes its place.
    inputView.setVisibility(View.INVISIBLE);
    photoBtn.setVisibility(View.INVISIBLE);
    sendBtn.setVisibility(View.INVISIBLE);
    inputProgressView.setVisibility(View.VISIBLE);
  }

  @Override
  public void unblockInput() {
    inputView.setVisibility(View.VISIBLE);
    photoBtn.setVisibility(View.VISIBLE);
    sendBtn.setVisibility(View.VISIBLE);
    inputProgressView.setVisibility(View.INVISIBLE);
    // Focus goes back to the text field so typing can resume at once.
    inputView.requestFocus();
  }

  @Override
  public void clearInput() {
    inputView.setText("");
  }

  @Override
  public ChatMessage getLastMessage() {
    ChatMessage result = null;
    // Null when the list is empty; otherwise the bottom item, the newest with stack-from-end.
    int size = adapter.getItemCount();
    if (size != 0) {
      result = adapter.getItem(size - 1);
    }
    return result;
  }

  @Override
  public void addMessages(List<ChatMessage> messages) {
    adapter.setItems(messages, true);
    int lastPosition = adapter.getItemCount() - 1;
    // An empty list gives -1 here, which is clamped to 0 before scrolling.
    if (lastPosition <= 0) {
      lastPosition = 0;
    }
    recyclerView.smoothScrollToPosition(lastPosition);
  }

}
