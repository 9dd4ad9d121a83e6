/*
 * Shows the login form and hands its input to the presenter, which answers through the LoginView
 * methods implemented at the end of the class. The login button and the Send key on the password
 * field both end in the presenter's login call with the raw text of both fields. The password
 * reminder link also goes to the presenter, while the promocode and registration links open their
 * screens directly through showFragment.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.login;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.activities.MainAppActivity;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment;
import ru.mitenia.autometrica.presentationlayer.fragments.promocode.PromocodeScreenFragment;
import ru.mitenia.autometrica.presentationlayer.fragments.registration.user.RegistrationUserInfoScreenFragment;
import ru.mitenia.autometrica.presentationlayer.utils.EditTextUtils;

/**
 * Login form with the ways on to password reminder, promocode and registration.
 */
public class LoginScreenFragment extends BaseFragment<LoginPresenter> implements LoginView {

    /**
     * Set by LoginScreenFragment_ViewBinding; its text is read as typed, untrimmed, both for login
     * and for the password reminder.
     */
    @BindView(R.id.frag_login_login)
    AppCompatEditText loginView;

    @BindView(R.id.frag_login_pass)
    AppCompatEditText passView;

    /**
     * Error texts are shown on these wrappers, not on the edit texts they hold.
     */
    @BindView(R.id.frag_login_login_till)
    TextInputLayout loginTill;

    @BindView(R.id.frag_login_pass_till)
    TextInputLayout passTill;

    public static LoginScreenFragment open() {
        return new LoginScreenFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_loginscreen_fragment;
    }

    @Override
    protected void onCreateView(View view, Bundle savedInstanceState) {
        getToolbar().hide();
        // Adds the toggle that shows or hides the typed password.
        passTill.setPasswordVisibilityToggleEnabled(true);
    }

    @Override
    public void daggerInject() {
        // Builds a new LoginScreenComponent from the app component on each call; its inject runs
        // LoginScreenFragment_MembersInjector, which fills the presenter member held by
        // BaseFragment.
        DaggerLoginScreenComponent.builder()
            .appComponent(getAppComponent())
            .build()
            .inject(this);
    }

    @OnClick(R.id.frag_login_enter_btn)
    void onClickLogin() {
        // Empty fields go through as empty strings; any check on them is left to the presenter.
        getPresenter().login(loginView.getText().toString(), passView.getText().toString());
    }

    @OnEditorAction(R.id.frag_login_pass)
    boolean onClickSend(int actionId) {
        // Only the Send action logs in; returning true consumes it, while false leaves any other
        // action to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            onClickLogin();
            return true;
        }
        return false;
    }

    @OnClick(R.id.frag_login_forgot_pass)
    void onClickForgotPass() {
        // Only the login text is sent; the password field plays no part in the reminder.
        getPresenter().remindPass(loginView.getText().toString());
    }

    @OnClick(R.id.frag_login_promocode)
    void onClickPromocode() {
        showFragment(PromocodeScreenFragment.open());
    }

    @OnClick(R.id.frag_login_registration)
    void onClickRegistration() {
        showFragment(RegistrationUserInfoScreenFragment.open());
    }

    @Override
    public void hideFormError() {
        // Null clears the error text of each wrapper.
        loginTill.setError(null);
        passTill.setError(null);
    }

    @Override
    public void showFormError(Integer loginError, Integer passError) {
        // Each Integer is a string resource, or null for no error on that field, as LoginView
        // describes; EditTextUtils applies it to the matching wrapper.
        EditTextUtils.showError(loginTill, loginError, getContext());
        EditTextUtils.showError(passTill, passError, getContext());
    }

    @Override
    public void openMainScreen() {
        openActivity(MainAppActivity.class);
    }

    @Override
    public void showRemindPassSent() {
        showMessage(R.string.frag_login_remind_pass_sent);
    }
}
