/*
 * Dagger factory for RegistrationUseCase. create stores a members injector and providers for
 * SchedulersProvider, UserDP, GcmDP, SessionDP and TrackingDP. Each get resolves all five,
 * constructs a new use case with them in that order, runs member injection on it and returns it.
 * The form values set through setValues therefore live only in the instance that one get returned.
 */
package ru.mitenia.autometrica.domainlayer.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.mitenia.autometrica.domainlayer.providers.GcmDP;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.providers.SessionDP;
import ru.mitenia.autometrica.domainlayer.providers.TrackingDP;
import ru.mitenia.autometrica.domainlayer.providers.UserDP;

public final class RegistrationUseCase_Factory implements Factory<RegistrationUseCase> {
    /**
     * Applied to the constructed use case to fill any members marked for injection.
     */
    private final MembersInjector<RegistrationUseCase> registrationUseCaseMembersInjector;
    private final Provider<SchedulersProvider> schedulersProvider;
    private final Provider<UserDP> userDPProvider;
    /**
     * Provides the source of the device id that registration waits for before sending its request.
     */
    private final Provider<GcmDP> gcmDPProvider;
    private final Provider<SessionDP> sessionDPProvider;
    /**
     * Provides the tracking component that receives the virtual device token after registration.
     */
    private final Provider<TrackingDP> trackingDPProvider;

    public RegistrationUseCase_Factory(MembersInjector<RegistrationUseCase> registrationUseCaseMembersInjector, Provider<SchedulersProvider> schedulersProvider, Provider<UserDP> userDPProvider, Provider<GcmDP> gcmDPProvider, Provider<SessionDP> sessionDPProvider, Provider<TrackingDP> trackingDPProvider) {
        this.registrationUseCaseMembersInjector = registrationUseCaseMembersInjector;
        this.schedulersProvider = schedulersProvider;
        this.userDPProvider = userDPProvider;
        this.gcmDPProvider = gcmDPProvider;
        this.sessionDPProvider = sessionDPProvider;
        this.trackingDPProvider = trackingDPProvider;
    }

    @Override
    public RegistrationUseCase get() {
        // The order schedulers, user, gcm, session, tracking must match the constructor's
        // parameters; the constructor's own field assignment order does not matter.
        return MembersInjectors.injectMembers(registrationUseCaseMembersInjector, new RegistrationUseCase(schedulersProvider.get(), userDPProvider.get(), gcmDPProvider.get(), sessionDPProvider.get(), trackingDPProvider.get()));
    }

    /**
     * Static entry point; it only stores the providers, and nothing is resolved until get.
     */
    public static Factory<RegistrationUseCase> create(MembersInjector<RegistrationUseCase> registrationUseCaseMembersInjector, Provider<SchedulersProvider> schedulersProvider, Provider<UserDP> userDPProvider, Provider<GcmDP> gcmDPProvider, Provider<SessionDP> sessionDPProvider, Provider<TrackingDP> trackingDPProvider) {
        return new RegistrationUseCase_Factory(registrationUseCaseMembersInjector, schedulersProvider, userDPProvider, gcmDPProvider, sessionDPProvider, trackingDPProvider);
    }
}
