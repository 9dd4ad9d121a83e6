/*
 * Maps exceptions to feedback through a UIResolver. Server, availability and not-found errors show
 * fixed dialog texts, and connectivity errors show a snackbar. Any other throwable shows its own
 * message inside a default error text.
 */
package ru.mitenia.autometrica.presentationlayer.resolution;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.domainlayer.exceptions.InternetConnectionException;
import ru.mitenia.autometrica.domainlayer.exceptions.NotFoundException;
import ru.mitenia.autometrica.domainlayer.exceptions.ServerException;
import ru.mitenia.autometrica.domainlayer.exceptions.ServerNotAvailableException;
import ru.mitenia.autometrica.domainlayer.exceptions.UncheckedException;

public class ThrowableResolverImpl implements ThrowableResolver {

  private UIResolver uiResolver;

  public ThrowableResolverImpl(UIResolver uiResolver) {
    this.uiResolver = uiResolver;
  }

  @Override
  public void handleError(Throwable throwable) {
    // Checks run in order and the first instanceof match wins, so if one of these exceptions
    // extends another, the earlier branch handles it.
    if (throwable instanceof ServerException) {

      uiResolver.showMessage(R.string.dialog_server_error);
      return;
    }
    if (throwable instanceof ServerNotAvailableException) {

      uiResolver.showMessage(R.string.dialog_server_notavailable_error);
      return;
    }
    if (throwable instanceof InternetConnectionException) {

      uiResolver.showSnackbar(R.string.dialog_internet_error);
      return;
    }
    if (throwable instanceof NotFoundException) {

      uiResolver.showMessage(R.string.dialog_default_404_error);
      return;
    }
    if (throwable instanceof UncheckedException) {

      showMessage(throwable.getMessage());
      return;
    }
    showMessage(throwable.getMessage());
  }

  /**
   * Inserts the message into the default error string as a format argument; a null message, such
   * as from an exception built without one, shows a fixed empty-error text instead.
   */
  protected void showMessage(String msg) {

    if (msg != null) {
      uiResolver.showMessage(R.string.dialog_default_error, msg);
    } else {
      uiResolver.showMessage(R.string.dialog_default_error_empty);
    }
  }
}
