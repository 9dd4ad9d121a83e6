/*
 * Shows feedback with Android toasts, MaterialDialog dialogs and design-library snackbars. Each
 * call first checks that the held context is a live AppCompatActivity and does nothing otherwise,
 * so a resolver built only with an application context shows nothing. Snackbars need a root view;
 * without one they fall back to a dialog.
 */
package ru.mitenia.autometrica.presentationlayer.resolution;

import android.content.Context;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;

import ru.mitenia.autometrica.R;

public class UIResolverImpl implements UIResolver {

  private final View rootView;
  private final Context context;

  public UIResolverImpl(View rootView, Context context) {
    // When a root view is given, its context replaces the context argument, so the activity
    // hosting the view is the one checked and used.
    if (rootView != null) {
      this.rootView = rootView;
      this.context = rootView.getContext();
    } else {
      this.rootView = null;
      this.context = context;
    }
  }

  /**
   * False for null, for any context that is not an AppCompatActivity, and for an activity that is
   * already finishing, so nothing is shown on a closing screen.
   */
  private boolean itCanBeShown() {

    return context != null
            && (context instanceof AppCompatActivity)
            && !((AppCompatActivity) context).isFinishing();
  }

  @Override
  public void showToast(@StringRes int id) {
    if (itCanBeShown()) Toast.makeText(context, id, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void showMessage(String message) {
    if (itCanBeShown()) {
      new MaterialDialog
              .Builder(context)
              .content(message)
              .positiveText(android.R.string.ok)
              .show();
    }
  }

  @Override
  public void showMessage(@StringRes int message) {
    if (itCanBeShown()) {
      new MaterialDialog
              .Builder(context)
              .content(message)
              .positiveText(android.R.string.ok)
              .show();
    }
  }

  @Override
  public void showMessage(@StringRes int message, Object... args) {
    // Args fill the string resource's format placeholders; a resource with one placeholder plus
    // one argument shows that argument inserted.
    if (itCanBeShown()) {
      new MaterialDialog
              .Builder(context)
              .content(message, args)
              .positiveText(android.R.string.ok)
              .show();
    }
  }

  @Override
  public void showMessage(@StringRes int message, Runnable onDismissHandler, Object... args) {
    if (itCanBeShown()) {
      new MaterialDialog
              .Builder(context)
              .content(message, args)
              .positiveText(android.R.string.ok)
              .dismissListener(dialog -> onDismissHandler.run())
              .show();
    }
  }

  @Override
  public void showSnackbar(@StringRes int message) {
    // Without a root view the text goes to a dialog instead, and showMessage still applies the
    // activity check.
    if (rootView == null) {
      showMessage(message);
      return;
    }
    if (itCanBeShown()) {
      Snackbar snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_LONG);

      // Changing background and message text color
      View snackbarView = snackbar.getView();
      snackbarView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorAccent));
      // Relies on the snackbar layout holding a TextView with id snackbar_text; findViewById
      // returns null if it is missing, and the text color line then fails.
      TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
      textView.setTextColor(ContextCompat.getColor(context, R.color.snackbar_text_color));

      snackbar.show();
    }
  }
}
