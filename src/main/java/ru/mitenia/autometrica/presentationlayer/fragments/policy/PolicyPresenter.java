/*
 * Presents the policy screen. It runs a RegistrationUseCase with five registration values, tells
 * the view on success, and reports analytics events through the analytics member it inherits from
 * BasePresenter.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.policy;

import javax.inject.Inject;

import ru.mitenia.autometrica.datalayer.subscriber.LoadSubscriber;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.usecase.RegistrationUseCase;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BasePresenter;

public class PolicyPresenter extends BasePresenter<PolicyView> {

    private RegistrationUseCase registrationUseCase;

    @Inject
    public PolicyPresenter(SchedulersProvider schedulersProvider, RegistrationUseCase registrationUseCase) {
        super(schedulersProvider);
        this.registrationUseCase = registrationUseCase;
        // Registers the use case with BasePresenter through addUseCases.
        addUseCases(registrationUseCase);
    }

    /**
     * Registers with the values of the first step; the use case saves the tokens and hands the
     * device token to the SDK.
     */
    public void registration(String username, String pass, String email, String phone, String companyCode) {
        registrationUseCase
            .setValues(username, pass, email, phone, companyCode)
            .execute(new LoadSubscriber<PolicyView, Void>(view()) {
                @Override
                public void onNext(Void value) {
                    super.onNext(value);
                    // super.onNext runs first so LoadSubscriber's own handling still happens.
                    // view() is checked because it can be null when the result arrives.
                    if (view() != null) view().successRegLogin();
                }
            });
    }

    /**
     * Called by the fragment from successRegLogin, after registration has succeeded.
     */
    public void sendAnalyticsSuccessfulRegistration() {
        analytics.registrationSuccessful();
    }

    @Override
    protected void sendAnalyticsOpenScreen() {
        analytics.openPolicyWeb();
    }
}
