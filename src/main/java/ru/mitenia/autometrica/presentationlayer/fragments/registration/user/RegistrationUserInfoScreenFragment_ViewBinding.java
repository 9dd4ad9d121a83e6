/*
 * Connects the fragment's annotated fields and handlers to views found by id under the source
 * view, and undoes all of it in unbind. Each required lookup fails if a view is missing or has the
 * wrong type. The three views that carry listeners are kept in fields, so that unbind can detach
 * their listeners as well as clear the fragment's references.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.registration.user;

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

public class RegistrationUserInfoScreenFragment_ViewBinding<T extends RegistrationUserInfoScreenFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * Kept only so that unbind can remove the listeners it sets on these views.
   */
  private View companyCodeEditor;
  private View privacyPolicyLink;
  private View registerButton;

  @UiThread
  public RegistrationUserInfoScreenFragment_ViewBinding(final T target, View source) {
    // The base class binds its own views first.
    super(target, source);

    target.usernameView = Utils.findRequiredViewAsType(source, R.id.frag_registration_username_hint, "field 'usernameView'", AppCompatEditText.class);
    target.emailView = Utils.findRequiredViewAsType(source, R.id.frag_registration_email_hint, "field 'emailView'", AppCompatEditText.class);
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.frag_registration_phone_hint, "field 'phoneView'", AppCompatEditText.class);
    target.passView = Utils.findRequiredViewAsType(source, R.id.frag_registration_pass_hint, "field 'passView'", AppCompatEditText.class);
    target.passwView = Utils.findRequiredViewAsType(source, R.id.frag_registration_pass_again_hint, "field 'passwView'", AppCompatEditText.class);
    View view;
    // One lookup serves both as the companyCodeView field and as the view that receives the
    // editor-action listener.
    view = Utils.findRequiredView(source, R.id.frag_registration_company_code_hint, "field 'companyCodeView' and method 'onClickSend'");
    target.companyCodeView = Utils.castView(view, R.id.frag_registration_company_code_hint, "field 'companyCodeView'", AppCompatEditText.class);
    companyCodeEditor = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Only actionId is forwarded; the fragment's return value decides whether the action is
        // consumed.
        return target.onClickSend(actionId);
      }
    });
    target.usernameTill = Utils.findRequiredViewAsType(source, R.id.frag_registration_username_hint_till, "field 'usernameTill'", TextInputLayout.class);
    target.emailTill = Utils.findRequiredViewAsType(source, R.id.frag_registration_email_hint_till, "field 'emailTill'", TextInputLayout.class);
    target.phoneTill = Utils.findRequiredViewAsType(source, R.id.frag_registration_phone_hint_till, "field 'phoneTill'", TextInputLayout.class);
    target.passTill = Utils.findRequiredViewAsType(source, R.id.frag_registration_pass_hint_till, "field 'passTill'", TextInputLayout.class);
    target.passwTill = Utils.findRequiredViewAsType(source, R.id.frag_registration_pass_again_hint_till, "field 'passwTill'", TextInputLayout.class);
    target.companyCodeTill = Utils.findRequiredViewAsType(source, R.id.frag_registration_company_code_hint_till, "field 'companyCodeTill'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.frag_registration_privacy_policy, "method 'onOpenPrivacyPolicy'");
    privacyPolicyLink = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // does not open the link twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOpenPrivacyPolicy();
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_register_enter_btn, "method 'onClickRegUserInfo'");
    registerButton = view;
    // The same debouncing keeps a fast double tap from submitting the form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickRegUserInfo();
      }
    });
  }

  @Override
  public void unbind() {
    // target is read before super.unbind(), so the local still points to the fragment while its
    // fields are cleared.
    RegistrationUserInfoScreenFragment target = this.target;

    super.unbind();
    // Clearing the view references keeps the fragment from holding views after it is unbound.
    target.usernameView = null;
    target.emailView = null;
    target.phoneView = null;
    target.passView = null;
    target.passwView = null;
    target.companyCodeView = null;
    target.usernameTill = null;
    target.emailTill = null;
    target.phoneTill = null;
    target.passTill = null;
    target.passwTill = null;
    target.companyCodeTill = null;

    ((TextView) companyCodeEditor).setOnEditorActionListener(null);
    // Once these fields are cleared, unbind relies on running only once for each binding.
    companyCodeEditor = null;

    privacyPolicyLink.setOnClickListener(null);
    privacyPolicyLink = null;
    registerButton.setOnClickListener(null);
    registerButton = null;
  }
}
