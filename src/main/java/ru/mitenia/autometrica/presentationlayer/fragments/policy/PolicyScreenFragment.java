/*
 * Hosts the last registration step. open() stores five values in the fragment arguments,
 * onCreateView loads the policy page into the web view, and the continue button reads the values
 * back and asks the presenter to register. On success the presenter calls successRegLogin, which
 * records analytics and opens MainAppActivity. daggerInject builds a new policy component on each
 * call.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.policy;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.activities.MainAppActivity;
import ru.mitenia.autometrica.presentationlayer.customviews.WebCustomView;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment;

/**
 * Shows the policy page; continuing registers the user with the values of the first step.
 */
public class PolicyScreenFragment extends BaseFragment<PolicyPresenter> implements PolicyView {

    /**
     * These keys are shared by open() and onClickContinue. A key changed in only one place would
     * make the other side read null.
     */
    private static final String USERNAME = "username";
    private static final String PASS = "pass";
    private static final String EMAIL = "email";
    private static final String PHONE = "phone";
    private static final String COMPANY_CODE = "companyCode";

    @BindView(R.id.web_view)
    WebCustomView policyView;

    public static PolicyScreenFragment open(String username, String pass, String email, String phone, String companyCode) {
        Bundle arguments = new Bundle();
        arguments.putString(USERNAME, username);
        arguments.putString(PASS, pass);
        arguments.putString(EMAIL, email);
        arguments.putString(PHONE, phone);
        arguments.putString(COMPANY_CODE, companyCode);

        PolicyScreenFragment fragment = new PolicyScreenFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_policyscreen_fragment;
    }

    @Override
    protected void onCreateView(View view, Bundle savedInstanceState) {
        getToolbar().hide();
        // The page address comes from the frag_registration_privacy_url string resource.
        policyView.bind(getString(R.string.frag_registration_privacy_url));
    }

    @Override
    public void daggerInject() {
        DaggerPolicyScreenComponent.builder()
            .appComponent(getAppComponent())
            .build()
            .inject(this);
    }

    @OnClick(R.id.frag_policy_continue_btn)
    void onClickContinue() {
        // Arguments exist only if the fragment was made by open(). Otherwise getArguments()
        // returns null and the next line throws.
        Bundle arguments = getArguments();
        getPresenter().registration(arguments.getString(USERNAME), arguments.getString(PASS),
            arguments.getString(EMAIL), arguments.getString(PHONE), arguments.getString(COMPANY_CODE));
    }

    @Override
    public void successRegLogin() {
        getPresenter().sendAnalyticsSuccessfulRegistration();
        // Analytics is sent before the new activity is opened.
        openActivity(MainAppActivity.class);
    }
}
