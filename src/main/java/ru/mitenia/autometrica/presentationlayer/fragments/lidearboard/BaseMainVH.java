/*
 * A RecyclerView view holder that also acts as a BaseView, so a presenter can drive a single list
 * item as if it were a screen. showProgress and hideProgress toggle a progress_wheel view bound
 * from the item layout. The toast, message, snackbar and error calls all delegate to the
 * UIResolver and ThrowableResolver given to the constructor. The presenter field is left for
 * subclasses to assign, and getPresenter returns null until one does.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.lidearboard;

import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BasePresenter;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseView;
import ru.mitenia.autometrica.presentationlayer.resolution.ThrowableResolver;
import ru.mitenia.autometrica.presentationlayer.resolution.UIResolver;

/**
 * Base view holder that forwards the BaseView calls to the UI and error resolvers.
 */
public class BaseMainVH<P extends BasePresenter<? extends BaseView>> extends RecyclerView.ViewHolder implements BaseView {
  /**
   * Filled by ButterKnife.bind in the constructor, so every item layout using this holder must
   * contain progress_wheel.
   */
  @BindView(R.id.progress_wheel) View progress;

  protected P presenter;

  private final UIResolver uiResolver;
  private final ThrowableResolver throwableResolver;

  public BaseMainVH(View itemView, UIResolver uiResolver, ThrowableResolver throwableResolver) {
    super(itemView);
    // bind runs before the resolvers are assigned. That order is harmless because binding only
    // touches views.
    ButterKnife.bind(this, itemView);
    this.uiResolver = uiResolver;
    this.throwableResolver = throwableResolver;
  }

  @Override
  public P getPresenter() {
    return presenter;
  }

  @Override
  public void showProgress() {
    progress.setVisibility(View.VISIBLE);

  }

  @Override
  public void hideProgress() {
    // INVISIBLE rather than GONE keeps the wheel's layout space, so hiding it does not shift the
    // item's other views.
    progress.setVisibility(View.INVISIBLE);
  }

  @Override
  public void showToast(@StringRes int messageId) {
    uiResolver.showToast(messageId);
  }

  @Override
  public void handleError(Throwable t) {
    throwableResolver.handleError(t);
  }

  @Override
  public void showMessage(@StringRes int messageId) {
    uiResolver.showMessage(messageId);
  }

  @Override
  public void showMessage(String message) {
    uiResolver.showMessage(message);
  }

  @Override
  public void showMessage(@StringRes int messageId, Runnable okAction, Object... args) {
    // okAction and args are passed through unchanged; the resolver decides when the action runs
    // and how args format the message.
    uiResolver.showMessage(messageId, okAction, args);
  }

  @Override
  public void showMessage(@StringRes int messageId, Object... args) {
    uiResolver.showMessage(messageId, args);
  }

  @Override
  public void showSnackbar(@StringRes int messageId) {
    uiResolver.showSnackbar(messageId);
  }
}
