/*
 * Fragment for the change-password screen. It inflates its layout, shows the toolbar with the
 * screen title, and gets its presenter by building a screen component from the app component. Save
 * reads both fields and passes their text to the presenter. The presenter answers through
 * hideFormError, showFormError or passwordChanged. The four field views are filled by the view
 * binding.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.changepassword;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment;
import ru.mitenia.autometrica.presentationlayer.utils.EditTextUtils;
import ru.mitenia.autometrica.presentationlayer.utils.IToolbar;

/**
 * Changes the password: the current one and the new one. On success it says so and goes back.
 */
public class ChangePasswordScreenFragment extends BaseFragment<ChangePasswordPresenter>
        implements ChangePasswordView {

    @BindView(R.id.change_password_old)
    AppCompatEditText oldPassView;
    @BindView(R.id.change_password_new)
    AppCompatEditText newPassView;
    @BindView(R.id.change_password_old_till)
    TextInputLayout oldPassTill;
    @BindView(R.id.change_password_new_till)
    TextInputLayout newPassTill;

    /**
     * Creates the fragment without arguments; no Bundle is set.
     */
    public static ChangePasswordScreenFragment open() {
        return new ChangePasswordScreenFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_changepasswordscreen_fragment;
    }

    @Override
    protected void onCreateView(View view, Bundle savedInstanceState) {
        // Shows and titles the toolbar on every view creation.
        IToolbar toolbar = getToolbar();
        toolbar.show();
        toolbar.setText(R.string.settings_change_pass);
    }

    @Override
    public void daggerInject() {
        // Builds a new component on each call, so every injection gets a new presenter. Passing a
        // null app component makes appComponent(...) throw NullPointerException.
        DaggerChangePasswordScreenComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @OnClick(R.id.change_password_save)
    void onClickSave() {
        // Both texts are passed as typed, untrimmed; the presenter decides whether they count as
        // empty.
        getPresenter().changePassword(oldPassView.getText().toString(), newPassView.getText().toString());
    }

    @Override
    public void hideFormError() {
        // Setting null removes the error text from each TextInputLayout.
        oldPassTill.setError(null);
        newPassTill.setError(null);
    }

    @Override
    public void showFormError(Integer oldPassError, Integer newPassError) {
        // Either id may be null, which means that field has no error. Example: only the new
        // password is empty, so oldPassError is null.
        EditTextUtils.showError(oldPassTill, oldPassError, getContext());
        EditTextUtils.showError(newPassTill, newPassError, getContext());
    }

    @Override
    public void passwordChanged() {
        // Shows the confirmation first, then leaves the screen with back().
        showToast(R.string.change_password_done);
        back();
    }
}
