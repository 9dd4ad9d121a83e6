/*
 * Shows the promocode entry form. The keyboard send action and the enter button both call
 * onClickGo, which passes the typed text to the presenter. The presenter calls back hideFormError
 * and showFormError during validation, and later openNextScreen through the subscriber.
 * daggerInject builds a component from the AppComponent to supply the presenter.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.promocode;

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
import ru.mitenia.autometrica.presentationlayer.fragments.registration.user.RegistrationUserInfoScreenFragment;
import ru.mitenia.autometrica.presentationlayer.utils.EditTextUtils;

/**
 * Фрагмент ввода промокода
 */
public class PromocodeScreenFragment extends BaseFragment<PromocodePresenter>
    implements PromocodeView {

    @BindView(R.id.frag_promocode)
    AppCompatEditText promocodeView;

    @BindView(R.id.frag_promocode_till)
    TextInputLayout promocodeTill;

    public static PromocodeScreenFragment open() {
        return new PromocodeScreenFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_promocodescreen_fragment;
    }

    @Override
    protected void onCreateView(View view, Bundle savedInstanceState) {
        getToolbar().hide(); // Скрываем тулбар
        // Turns the error area on at view creation, so the error line is ready before the first
        // validation result.
        promocodeTill.setErrorEnabled(true);
    }

    @Override
    public void daggerInject() {
        // Each call builds a new component, and so a new chain of providers.
        DaggerPromocodeScreenComponent.builder()
            .appComponent(getAppComponent())
            .build()
            .inject(this);
    }

    /**
     * Нажата кнопка перехода
     */
    @OnClick(R.id.frag_promocode_enter_btn)
    void onClickGo() {
        // The text is read at click time and may be empty; the presenter checks it, not this
        // method.
        getPresenter().sendPromocode(promocodeView.getText().toString());
    }

    /**
     * Открывает главный экран при коде 200, иначе регистрацию пользователя с введённым промокодом
     */
    @Override
    public void openNextScreen(Integer code, String formName) {
        // The field is read again here, so the value is whatever it holds when the response
        // arrives. Example: code 200 opens MainAppActivity; 404, or any other value, opens
        // RegistrationUserInfoScreenFragment with the typed code.
        if (code != 200) showFragment(RegistrationUserInfoScreenFragment.open(promocodeView.getText().toString()));
        else{
            openActivity(MainAppActivity.class);
        }
    }

    /**
     * Скрывает ошибки на форме
     */
    @Override
    public void hideFormError() {
        promocodeTill.setError(null);
    }

    /**
     * По коду ошибки выводит ошибку
     * @param errorResId строковый ресурс ошибки
     */
    @Override
    public void showFormError(Integer errorResId) {
        EditTextUtils.showError(promocodeTill, errorResId, getContext());
    }

    @OnEditorAction(R.id.frag_promocode)
    boolean onClickSend(int actionId) { // Нажатие отправки на клавиатуре
        // Returning true consumes only the send action. Other IME actions return false and keep
        // their default handling.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            onClickGo();
            return true;
        }
        return false;
    }
}
