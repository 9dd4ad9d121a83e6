/*
 * Dagger factory for RegistrationConfirmUseCase. create stores a members injector and providers
 * for SchedulersProvider, UserDP and SessionDP. Each get asks every provider for an instance,
 * constructs a new use case in the order schedulers, user, session, then applies member injection
 * and returns the result. A new object is made per call, so the SMS and confirmation fields set on
 * one use case stay with that instance.
 */
package ru.mitenia.autometrica.domainlayer.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.providers.SessionDP;
import ru.mitenia.autometrica.domainlayer.providers.UserDP;

public final class RegistrationConfirmUseCase_Factory implements Factory<RegistrationConfirmUseCase> {
    /**
     * Used after construction to fill any injected members of the use case.
     */
    private final MembersInjector<RegistrationConfirmUseCase> registrationConfirmUseCaseMembersInjector;
    private final Provider<SchedulersProvider> schedulersProvider;
    private final Provider<UserDP> userDPProvider;
    /**
     * Supplies the session store the use case writes the confirmed token into.
     */
    private final Provider<SessionDP> sessionDPProvider;

    public RegistrationConfirmUseCase_Factory(MembersInjector<RegistrationConfirmUseCase> registrationConfirmUseCaseMembersInjector, Provider<SchedulersProvider> schedulersProvider, Provider<UserDP> userDPProvider, Provider<SessionDP> sessionDPProvider) {
        this.registrationConfirmUseCaseMembersInjector = registrationConfirmUseCaseMembersInjector;
        this.schedulersProvider = schedulersProvider;
        this.userDPProvider = userDPProvider;
        this.sessionDPProvider = sessionDPProvider;
    }

    @Override
    public RegistrationConfirmUseCase get() {
        // The argument order must follow the constructor: schedulers first, then UserDP, then
        // SessionDP.
        return MembersInjectors.injectMembers(registrationConfirmUseCaseMembersInjector, new RegistrationConfirmUseCase(schedulersProvider.get(), userDPProvider.get(), sessionDPProvider.get()));
    }

    /**
     * Only wraps the given providers; nothing is resolved until get runs.
     */
    public static Factory<RegistrationConfirmUseCase> create(MembersInjector<RegistrationConfirmUseCase> registrationConfirmUseCaseMembersInjector, Provider<SchedulersProvider> schedulersProvider, Provider<UserDP> userDPProvider, Provider<SessionDP> sessionDPProvider) {
        return new RegistrationConfirmUseCase_Factory(registrationConfirmUseCaseMembersInjector, schedulersProvider, userDPProvider, sessionDPProvider);
    }
}
