/*
 * Supplies LoadMyTripsUseCase instances for Dagger. create stores the members injector and the
 * three providers. Each get then pulls one SchedulersProvider, TripsMapper and TrackingDP from
 * them, constructs a new use case and runs member injection on it before returning it. Since every
 * get builds a fresh object, the offset, limit and remembered page model belong to that one
 * instance and are not shared.
 */
package ru.mitenia.autometrica.domainlayer.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.mitenia.autometrica.datalayer.entity.mappers.TripsMapper;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.providers.TrackingDP;

public final class LoadMyTripsUseCase_Factory implements Factory<LoadMyTripsUseCase> {
    /**
     * Runs after the constructor and fills any fields or methods of the use case that are marked
     * for injection.
     */
    private final MembersInjector<LoadMyTripsUseCase> loadMyTripsUseCaseMembersInjector;
    /**
     * The providers are queried on every get, so whether dependencies are shared depends on their
     * own bindings.
     */
    private final Provider<SchedulersProvider> schedulersProvider;
    private final Provider<TripsMapper> tripsMapperProvider;
    private final Provider<TrackingDP> trackingDPProvider;

    public LoadMyTripsUseCase_Factory(MembersInjector<LoadMyTripsUseCase> loadMyTripsUseCaseMembersInjector, Provider<SchedulersProvider> schedulersProvider, Provider<TripsMapper> tripsMapperProvider, Provider<TrackingDP> trackingDPProvider) {
        this.loadMyTripsUseCaseMembersInjector = loadMyTripsUseCaseMembersInjector;
        this.schedulersProvider = schedulersProvider;
        this.tripsMapperProvider = tripsMapperProvider;
        this.trackingDPProvider = trackingDPProvider;
    }

    @Override
    public LoadMyTripsUseCase get() {
        // Arguments follow the constructor's order: schedulers, mapper, tracking provider.
        return MembersInjectors.injectMembers(loadMyTripsUseCaseMembersInjector, new LoadMyTripsUseCase(schedulersProvider.get(), tripsMapperProvider.get(), trackingDPProvider.get()));
    }

    /**
     * Only stores the providers; no dependency is fetched until get is called.
     */
    public static Factory<LoadMyTripsUseCase> create(MembersInjector<LoadMyTripsUseCase> loadMyTripsUseCaseMembersInjector, Provider<SchedulersProvider> schedulersProvider, Provider<TripsMapper> tripsMapperProvider, Provider<TrackingDP> trackingDPProvider) {
        return new LoadMyTripsUseCase_Factory(loadMyTripsUseCaseMembersInjector, schedulersProvider, tripsMapperProvider, trackingDPProvider);
    }
}
