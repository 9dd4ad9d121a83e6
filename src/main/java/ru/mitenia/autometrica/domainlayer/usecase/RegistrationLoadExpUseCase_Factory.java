/*
 * Dagger factory for RegistrationLoadExpUseCase. create keeps a members injector and providers for
 * SchedulersProvider and CarsInfoDP. Each get pulls one of each, constructs a new use case and
 * runs member injection on it before returning it. The use case holds no request state, so
 * separate instances differ only in the dependencies they received.
 */
package ru.mitenia.autometrica.domainlayer.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.mitenia.autometrica.domainlayer.providers.CarsInfoDP;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;

public final class RegistrationLoadExpUseCase_Factory implements Factory<RegistrationLoadExpUseCase> {
    /**
     * Fills any injected members of the use case once it has been built.
     */
    private final MembersInjector<RegistrationLoadExpUseCase> registrationLoadExpUseCaseMembersInjector;
    private final Provider<SchedulersProvider> schedulersProvider;
    /**
     * Source of the range that the use case expands into a list.
     */
    private final Provider<CarsInfoDP> carsInfoDPProvider;

    public RegistrationLoadExpUseCase_Factory(MembersInjector<RegistrationLoadExpUseCase> registrationLoadExpUseCaseMembersInjector, Provider<SchedulersProvider> schedulersProvider, Provider<CarsInfoDP> carsInfoDPProvider) {
        this.registrationLoadExpUseCaseMembersInjector = registrationLoadExpUseCaseMembersInjector;
        this.schedulersProvider = schedulersProvider;
        this.carsInfoDPProvider = carsInfoDPProvider;
    }

    @Override
    public RegistrationLoadExpUseCase get() {
        // The SchedulersProvider comes first, matching the constructor, and is handed on to the
        // base class.
        return MembersInjectors.injectMembers(registrationLoadExpUseCaseMembersInjector, new RegistrationLoadExpUseCase(schedulersProvider.get(), carsInfoDPProvider.get()));
    }

    /**
     * Static builder; it stores the providers without calling them.
     */
    public static Factory<RegistrationLoadExpUseCase> create(MembersInjector<RegistrationLoadExpUseCase> registrationLoadExpUseCaseMembersInjector, Provider<SchedulersProvider> schedulersProvider, Provider<CarsInfoDP> carsInfoDPProvider) {
        return new RegistrationLoadExpUseCase_Factory(registrationLoadExpUseCaseMembersInjector, schedulersProvider, carsInfoDPProvider);
    }
}
