/*
 * Drives the first registration form, which collects a username, email, phone, two passwords and a
 * company code, and can be prefilled from arguments set by one of the three open factories. A tap
 * on the enter button, or the send action on the company-code field, copies every field into the
 * fragment's String fields and passes them to the presenter's validateUserInfo. The
 * RegistrationUserInfoView methods then mark or clear errors on five of the input layouts, or
 * leave the screen. openNextScreen forwards the String fields saved by the last submit, so it
 * depends on onClickRegUserInfo having run first.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.registration.user;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.github.gorbin.asne.core.persons.SocialPerson;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.activities.MainAppActivity;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment;
import ru.mitenia.autometrica.presentationlayer.fragments.policy.PolicyScreenFragment;
import ru.mitenia.autometrica.presentationlayer.utils.EditTextUtils;
import ru.mitenia.autometrica.presentationlayer.utils.UIUtils;

public class RegistrationUserInfoScreenFragment extends BaseFragment<RegistrationUserInfoPresenter> implements RegistrationUserInfoView {

    /**
     * Bundle keys shared by the open factories and onCreateView; the promocode value is shown in
     * the company-code field.
     */
    private static final String PROMOCODE = "promocode";
    private static final String EXTRA_NAME = "name";
    private static final String EXTRA_EMAIL = "email";
    private String promocode;

    /**
     * Snapshot of the form taken on each submit; openNextScreen hands these values on to the
     * policy screen.
     */
    private String username;
    private String phone;
    private String email;
    private String pass;
    private String pass2;
    private String companyCode;

    /**
     * Filled in by the view binding class; they stay null until the fragment is bound and again
     * after unbind.
     */
    @BindView(R.id.frag_registration_username_hint) AppCompatEditText usernameView;
    @BindView(R.id.frag_registration_email_hint) AppCompatEditText emailView;
    @BindView(R.id.frag_registration_phone_hint) AppCompatEditText phoneView;
    @BindView(R.id.frag_registration_pass_hint) AppCompatEditText passView;
    @BindView(R.id.frag_registration_pass_again_hint) AppCompatEditText passwView;
    @BindView(R.id.frag_registration_company_code_hint) AppCompatEditText companyCodeView;

    /**
     * Wrapping layouts that show the per-field error text and the password visibility toggles.
     */
    @BindView(R.id.frag_registration_username_hint_till) TextInputLayout usernameTill;
    @BindView(R.id.frag_registration_email_hint_till) TextInputLayout emailTill;
    @BindView(R.id.frag_registration_phone_hint_till) TextInputLayout phoneTill;
    @BindView(R.id.frag_registration_pass_hint_till) TextInputLayout passTill;
    @BindView(R.id.frag_registration_pass_again_hint_till) TextInputLayout passwTill;
    @BindView(R.id.frag_registration_company_code_hint_till) TextInputLayout companyCodeTill;


    /**
     * Prefills name and email from a social login; either value may be null, and no promocode key
     * is set.
     */
    public static RegistrationUserInfoScreenFragment open(SocialPerson socialPerson) {
        RegistrationUserInfoScreenFragment fragment = new RegistrationUserInfoScreenFragment();
        Bundle arguments = new Bundle();
        arguments.putString(EXTRA_NAME, socialPerson.name);
        arguments.putString(EXTRA_EMAIL, socialPerson.email);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Only the promocode key is set, so the name and email lookups in onCreateView return null and
     * those fields stay blank.
     */
    public static RegistrationUserInfoScreenFragment open(String promocode) {
        Bundle arguments = new Bundle();
        arguments.putString(PROMOCODE, promocode);

        RegistrationUserInfoScreenFragment fragment = new RegistrationUserInfoScreenFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * No arguments bundle, so onCreateView skips all prefilling.
     */
    public static RegistrationUserInfoScreenFragment open() {
        return new RegistrationUserInfoScreenFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_registration_part_1;
    }

    @Override
    protected void onCreateView(View view, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Each field is prefilled only while it is empty, so text already in a field is never
            // overwritten by an argument.
            if (usernameView.getText().toString().isEmpty()) {
                usernameView.setText(arguments.getString(EXTRA_NAME));
            }
            if (emailView.getText().toString().isEmpty()) {
                emailView.setText(arguments.getString(EXTRA_EMAIL));
            }
            if (companyCodeView.getText().toString().isEmpty()) {
                companyCodeView.setText(arguments.getString(PROMOCODE));
            }
        }

        // Plain text input that capitalises the first letter of each sentence in the name.
        usernameView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);

        // Both password fields get the show or hide toggle.
        passTill.setPasswordVisibilityToggleEnabled(true);
        passwTill.setPasswordVisibilityToggleEnabled(true);
    }

    @Override
    public void daggerInject() {
        // Builds the screen's component on top of the app component and injects this fragment,
        // which supplies the presenter through the members injector.
        DaggerRegistrationUserInfoScreenComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter stores its own state in the same bundle, after the base fragment has saved
        // its state.
        getPresenter().onSaveInstanceState(outState);
    }

    @OnClick(R.id.frag_registration_privacy_policy)
    void onOpenPrivacyPolicy() {
        String url = getString(R.string.frag_registration_privacy_url);
        UIUtils.openLink(getActivity(), url);
    }

    @OnEditorAction(R.id.frag_registration_company_code_hint)
    boolean onClickSend(int actionId) {
        // Only the send action submits the form and consumes the event; any other action returns
        // false and is left to default handling.
        if(actionId == EditorInfo.IME_ACTION_SEND) {
            onClickRegUserInfo();
            return true;
        }
        return false;
    }

    @OnClick(R.id.frag_register_enter_btn)
    void onClickRegUserInfo() {
        // Each field is read again on every submit, so the saved values always match the latest
        // attempt.
        username = usernameView.getText().toString();
        pass = passView.getText().toString();
        pass2 = passwView.getText().toString();
        email = emailView.getText().toString();
        phone = phoneView.getText().toString();
        companyCode = companyCodeView.getText().toString();
        getPresenter().validateUserInfo(username, pass, pass2, email, phone, companyCode);
    }

    @Override
    public void hideFormError() {
        usernameTill.setError(null);
        emailTill.setError(null);
        phoneTill.setError(null);
        passTill.setError(null);
        passwTill.setError(null);
    }

    @Override
    public void showFormError(Integer username, Integer email, Integer phone, Integer pass, Integer pass2) {
        // Each Integer goes to EditTextUtils.showError for its own layout, in the order username,
        // email, phone, pass, pass2, which must match the order the caller uses.
        EditTextUtils.showError(usernameTill, username, getContext());
        EditTextUtils.showError(emailTill, email, getContext());
        EditTextUtils.showError(phoneTill, phone, getContext());
        EditTextUtils.showError(passTill, pass, getContext());
        EditTextUtils.showError(passwTill, pass2, getContext());
    }

    @Override
    public void successRegLogin() {
        // The analytics event is sent before the main activity is opened.
        getPresenter().sendAnalyticsSuccessfulRegistration();
        openActivity(MainAppActivity.class);
    }

    @Override
    public void openNextScreen(Integer code, String message) {
        // 200: the user is already registered, otherwise the policy screen comes next
        if(code.intValue() != 200) {
            // code is unboxed, so a null code would throw here. Example: code 201 is not 200, so
            // the policy screen opens with the username, password, email, phone and company code
            // from the last submit.
            showFragment(PolicyScreenFragment.open(this.username, this.pass, this.email, this.phone, this.companyCode));
        } else {
            openActivity(MainAppActivity.class);
        }
    }
}
