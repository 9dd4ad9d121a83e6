/*
 * Connects a PolicyScreenFragment to its inflated layout. The constructor loads the web view into
 * the target's policyView field and sends clicks on the continue button to onClickContinue. unbind
 * clears both, so the fragment holds no view references after teardown.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.policy;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.customviews.WebCustomView;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment_ViewBinding;

public class PolicyScreenFragment_ViewBinding<T extends PolicyScreenFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * Holds the continue button so unbind can detach its listener. It is set in the constructor and
   * is null after unbind.
   */
  private View view2131296430;

  @UiThread
  public PolicyScreenFragment_ViewBinding(final T target, View source) {
    super(target, source);

    target.policyView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'policyView'", WebCustomView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.frag_policy_continue_btn, "method 'onClickContinue'");
    view2131296430 = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // double tap does not call onClickContinue twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickContinue();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind() runs, so the local copy stays usable for the lines
    // below.
    T target = this.target;

    super.unbind();
    target.policyView = null;

    view2131296430.setOnClickListener(null);
    view2131296430 = null;
  }
}
