/*
 * Dagger factory for SetCarInfoCase. create keeps a members injector and providers for
 * SchedulersProvider, UserDP, SessionDP and TrackingDP. Each get resolves all four, constructs a
 * new use case in that order, runs member injection on it and returns it. The year and model id
 * set through setFields therefore belong to that one instance.
 */
package ru.mitenia.autometrica.domainlayer.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.providers.SessionDP;
import ru.mitenia.autometrica.domainlayer.providers.TrackingDP;
import ru.mitenia.autometrica.domainlayer.providers.UserDP;

public final class SetCarInfoCase_Factory implements Factory<SetCarInfoCase> {
    /**
     * Fills any injected members of the use case after it is built.
     */
    private final MembersInjector<SetCarInfoCase> setCarInfoCaseMembersInjector;
    /**
     * Supplies the SchedulersProvider that the use case hands to its base class, whatever the
     * field name suggests.
     */
    private final Provider<SchedulersProvider> testSchedulersProvider;
    private final Provider<UserDP> userDpProvider;
    private final Provider<SessionDP> sessionDpProvider;
    private final Provider<TrackingDP> trackingDPProvider;

    public SetCarInfoCase_Factory(MembersInjector<SetCarInfoCase> setCarInfoCaseMembersInjector, Provider<SchedulersProvider> testSchedulersProvider, Provider<UserDP> userDpProvider, Provider<SessionDP> sessionDpProvider, Provider<TrackingDP> trackingDPProvider) {
        this.setCarInfoCaseMembersInjector = setCarInfoCaseMembersInjector;
        this.testSchedulersProvider = testSchedulersProvider;
        this.userDpProvider = userDpProvider;
        this.sessionDpProvider = sessionDpProvider;
        this.trackingDPProvider = trackingDPProvider;
    }

    @Override
    public SetCarInfoCase get() {
        // The arguments follow the constructor's order: schedulers, user, session, tracking.
        return MembersInjectors.injectMembers(setCarInfoCaseMembersInjector, new SetCarInfoCase(testSchedulersProvider.get(), userDpProvider.get(), sessionDpProvider.get(), trackingDPProvider.get()));
    }

    /**
     * Static builder; it only stores the providers and calls none of them.
     */
    public static Factory<SetCarInfoCase> create(MembersInjector<SetCarInfoCase> setCarInfoCaseMembersInjector, Provider<SchedulersProvider> testSchedulersProvider, Provider<UserDP> userDpProvider, Provider<SessionDP> sessionDpProvider, Provider<TrackingDP> trackingDPProvider) {
        return new SetCarInfoCase_Factory(setCarInfoCaseMembersInjector, testSchedulersProvider, userDpProvider, sessionDpProvider, trackingDPProvider);
    }
}
