/*
 * Attaches a PromocodeScreenFragment to its layout. It loads the code field and its
 * TextInputLayout into the target's fields. Editor actions from the code field go to onClickSend
 * and clicks on the enter button go to onClickGo. unbind undoes all of it.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.promocode;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment_ViewBinding;

public class PromocodeScreenFragment_ViewBinding<T extends PromocodeScreenFragment> extends BaseFragment_ViewBinding<T> {
  private View view2131296431;

  private View view2131296432;

  @UiThread
  public PromocodeScreenFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // The code field is looked up once and serves twice: as promocodeView after a checked cast to
    // AppCompatEditText, and as the editor-action source. A missing id or wrong type throws with
    // the quoted description.
    view = Utils.findRequiredView(source, R.id.frag_promocode, "field 'promocodeView' and method 'onClickSend'");
    target.promocodeView = Utils.castView(view, R.id.frag_promocode, "field 'promocodeView'", AppCompatEditText.class);
    view2131296431 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The fragment's boolean is returned as is, so only IME_ACTION_SEND is consumed.
        return target.onClickSend(actionId);
      }
    });
    target.promocodeTill = Utils.findRequiredViewAsType(source, R.id.frag_promocode_till, "field 'promocodeTill'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.frag_promocode_enter_btn, "method 'onClickGo'");
    view2131296432 = view;
    // Debounced, so a quick double tap does not send the code twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickGo();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    // The fields are cleared after super.unbind, using the target that was read above.
    super.unbind();
    target.promocodeView = null;
    target.promocodeTill = null;

    ((TextView) view2131296431).setOnEditorActionListener(null);
    view2131296431 = null;
    // Removing the listeners drops the anonymous classes that capture the target, so the views
    // stop holding the fragment.
    view2131296432.setOnClickListener(null);
    view2131296432 = null;
  }
}
