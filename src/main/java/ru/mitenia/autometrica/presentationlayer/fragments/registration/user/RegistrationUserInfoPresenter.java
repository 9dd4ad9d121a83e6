package ru.mitenia.autometrica.presentationlayer.fragments.registration.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;

import javax.inject.Inject;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.datalayer.api.response.PromocodeResponse;
import ru.mitenia.autometrica.datalayer.subscriber.LoadSubscriber;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.usecase.UserPromocodeRegistrationUseCase;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BasePresenter;
import ru.tinkoff.decoro.MaskImpl;
import ru.tinkoff.decoro.slots.PredefinedSlots;

public class RegistrationUserInfoPresenter extends BasePresenter<RegistrationUserInfoView> {

    // Code passed on when no company code is given: no account is bound to it, policy comes next.
    private static final int NOT_REGISTERED = 0;

    private UserPromocodeRegistrationUseCase userPromocodeRegistrationUseCase;

    @Inject
    public RegistrationUserInfoPresenter(SchedulersProvider schedulersProvider,
                                         UserPromocodeRegistrationUseCase userPromocodeRegistrationUseCase) {
        super(schedulersProvider);
        this.userPromocodeRegistrationUseCase = userPromocodeRegistrationUseCase;
        addUseCases(userPromocodeRegistrationUseCase);
    }

    /**
     * Every field but the company code is required; the e-mail must be an address, the phone must
     * fill the Russian phone mask and both passwords must match. A company code bound to an
     * account (code 200) logs that account in; otherwise the policy screen comes next.
     */
    public void validateUserInfo(String username, String pass, String pass2, String email,
                                 String phone, String companyCode) {
        view().hideFormError();

        Integer usernameError = null;
        Integer emailError = null;
        Integer phoneError = null;
        Integer passError = null;
        Integer pass2Error = null;

        if (TextUtils.isEmpty(username)) usernameError = R.string.frag_registration_username_empty;

        if (TextUtils.isEmpty(email)) emailError = R.string.frag_registration_email_empty;
        else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) emailError = R.string.frag_registration_email_wrong;

        if (TextUtils.isEmpty(phone)) phoneError = R.string.frag_registration_phone_empty;
        else if (!isPhoneComplete(phone)) phoneError = R.string.frag_registration_phone_wrong;

        if (TextUtils.isEmpty(pass)) passError = R.string.frag_registration_pass_empty;
        else if (!pass.equals(pass2)) pass2Error = R.string.frag_registration_pass_not_equal;

        if (usernameError != null || emailError != null || phoneError != null
            || passError != null || pass2Error != null) {
            view().showFormError(usernameError, emailError, phoneError, passError, pass2Error);
            return;
        }

        if (TextUtils.isEmpty(companyCode)) {
            view().openNextScreen(NOT_REGISTERED, null);
            return;
        }

        userPromocodeRegistrationUseCase
            .setFields(companyCode)
            .execute(new LoadSubscriber<RegistrationUserInfoView, PromocodeResponse>(view()) {
                @Override
                public void onNext(PromocodeResponse response) {
                    super.onNext(response);
                    if (view() != null) view().openNextScreen(response.getCode(), response.getMessage());
                }
            });
    }

    private boolean isPhoneComplete(String phone) {
        MaskImpl mask = MaskImpl.createTerminated(PredefinedSlots.RUS_PHONE_NUMBER);
        mask.insertFront(phone);
        return mask.toString().length() == PredefinedSlots.RUS_PHONE_NUMBER.length;
    }

    /**
     * The presenter keeps no state of its own: the form is in the views.
     */
    public void onSaveInstanceState(Bundle outState) {
    }

    public void sendAnalyticsSuccessfulRegistration() {
        analytics.registrationSuccessful();
    }

    @Override
    protected void sendAnalyticsOpenScreen() {
        analytics.openRegistration();
    }
}
