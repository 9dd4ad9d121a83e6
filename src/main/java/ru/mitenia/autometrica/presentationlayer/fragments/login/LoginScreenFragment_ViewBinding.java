/*
 * Wires the login layout to LoginScreenFragment: each required view is looked up in the inflated
 * source, the fragment's fields are set, and clicks and the password field's editor actions are
 * routed to the fragment's handlers. The views that carry listeners are kept in fields so that
 * unbind can detach every listener and clear each reference it set.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.login;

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

/**
 * Binds the login form's fields and buttons; unbind clears each listener and field set here.
 */
public class LoginScreenFragment_ViewBinding<T extends LoginScreenFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * Views that carry listeners; they are kept only so unbind can remove those listeners.
   */
  private View passEditor;
  private View enterButton;
  private View forgotPassLink;
  private View promocodeLink;
  private View registrationLink;

  @UiThread
  public LoginScreenFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Throws IllegalStateException naming the quoted field if the id is missing from the layout,
    // so a renamed view fails at bind time.
    target.loginView = Utils.findRequiredViewAsType(source, R.id.frag_login_login, "field 'loginView'", AppCompatEditText.class);
    // The password field is both a bound field and an event source, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.frag_login_pass, "field 'passView' and method 'onClickSend'");
    target.passView = Utils.castView(view, R.id.frag_login_pass, "field 'passView'", AppCompatEditText.class);
    passEditor = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The KeyEvent is dropped; the handler's boolean decides whether the action is consumed.
        return target.onClickSend(actionId);
      }
    });
    target.loginTill = Utils.findRequiredViewAsType(source, R.id.frag_login_login_till, "field 'loginTill'", TextInputLayout.class);
    target.passTill = Utils.findRequiredViewAsType(source, R.id.frag_login_pass_till, "field 'passTill'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.frag_login_enter_btn, "method 'onClickLogin'");
    enterButton = view;
    // DebouncingOnClickListener drops a click that comes right after an accepted one, so a quick
    // double tap calls onClickLogin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_login_forgot_pass, "method 'onClickForgotPass'");
    forgotPassLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickForgotPass();
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_login_promocode, "method 'onClickPromocode'");
    promocodeLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickPromocode();
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_login_registration, "method 'onClickRegistration'");
    registrationLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickRegistration();
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind(), so the fields below can be cleared whatever the
    // base call does with its own reference.
    T target = this.target;

    super.unbind();
    target.loginView = null;
    target.passView = null;
    target.loginTill = null;
    target.passTill = null;

    ((TextView) passEditor).setOnEditorActionListener(null);
    passEditor = null;
    // Each listener is removed before its view reference is dropped.
    enterButton.setOnClickListener(null);
    enterButton = null;
    forgotPassLink.setOnClickListener(null);
    forgotPassLink = null;
    promocodeLink.setOnClickListener(null);
    promocodeLink = null;
    registrationLink.setOnClickListener(null);
    registrationLink = null;
  }
}
