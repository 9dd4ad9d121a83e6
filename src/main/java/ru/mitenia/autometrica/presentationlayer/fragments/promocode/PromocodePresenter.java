/*
 * Validates the entered promocode. An empty value only shows a form error. A non-empty value goes
 * through the registration use case, and a PromocodeLoadSubscriber carries the reply back to the
 * view.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.promocode;

import android.text.TextUtils;

import javax.inject.Inject;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.usecase.UserPromocodeRegistrationUseCase;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BasePresenter;

public class PromocodePresenter extends BasePresenter<PromocodeView> {

    private UserPromocodeRegistrationUseCase userPromocodeRegistrationUseCase;// Use-case - регистрация по промокоду

    @Inject
    public PromocodePresenter(SchedulersProvider schedulersProvider,
                              UserPromocodeRegistrationUseCase
                                  userPromocodeRegistrationUseCase) {
        super(schedulersProvider);
        this.userPromocodeRegistrationUseCase = userPromocodeRegistrationUseCase;
        // Registering the use case with the base presenter lets the base class manage it together
        // with any other use cases it holds.
        addUseCases(userPromocodeRegistrationUseCase);// добавляем в список use cases
    }

    public void sendPromocode(String promocode) {

        view().hideFormError(); // Скрываем ошибки формы

        // Stays null for valid input and otherwise holds a string resource id. Example: "" or null
        // sets frag_promocode_empty, shows it and returns before any request; "ABC" skips the
        // error and goes on to setFields.
        Integer promocodeError = null;
        if (TextUtils.isEmpty(promocode)) promocodeError = R.string.frag_promocode_empty;

        // Покажем ошибки, если они есть.
        if (promocodeError != null) {
            view().showFormError(promocodeError);
            return;
        }

        // Отправляем промокод
        userPromocodeRegistrationUseCase
            .setFields(promocode)
            .execute(new PromocodeLoadSubscriber(view()));
    }

    @Override
    protected void sendAnalyticsOpenScreen() {
    }
}
