package ru.mitenia.autometrica.presentationlayer.fragments.login;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment_MembersInjector;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BasePresenter;

/**
 * Placeholder of the login screen so that the host activities compile on this branch; the login
 * branch's screen replaces it.
 */
public class LoginScreenFragment extends BaseFragment<BasePresenter> {

    public static LoginScreenFragment open() {
        return new LoginScreenFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_welcome_page;
    }

    @Override
    public void daggerInject() {
        BaseFragment_MembersInjector.injectRelationPresenter(this, () -> new BasePresenter(null) {
            @Override
            protected void sendAnalyticsOpenScreen() {
            }
        });
    }
}
