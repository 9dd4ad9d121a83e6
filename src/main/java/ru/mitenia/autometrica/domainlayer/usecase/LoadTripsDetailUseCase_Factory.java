/*
 * Dagger factory for LoadTripsDetailUseCase. create keeps the members injector and the providers.
 * Each get fetches a SchedulersProvider, a TrackingDP and a TripsMapper, builds a new use case and
 * passes it through member injection. Every get returns a distinct instance, so a track id set on
 * one use case never reaches another.
 */
package ru.mitenia.autometrica.domainlayer.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.mitenia.autometrica.datalayer.entity.mappers.TripsMapper;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.providers.TrackingDP;

public final class LoadTripsDetailUseCase_Factory implements Factory<LoadTripsDetailUseCase> {
    /**
     * Applied to each newly constructed use case to fill its injected members.
     */
    private final MembersInjector<LoadTripsDetailUseCase> loadTripsDetailUseCaseMembersInjector;
    private final Provider<SchedulersProvider> schedulersProvider;
    /**
     * Kept in the constructor's order, TrackingDP before TripsMapper, which is the reverse of
     * LoadMyTripsUseCase.
     */
    private final Provider<TrackingDP> trackingDPProvider;
    private final Provider<TripsMapper> tripsMapperProvider;

    public LoadTripsDetailUseCase_Factory(MembersInjector<LoadTripsDetailUseCase> loadTripsDetailUseCaseMembersInjector, Provider<SchedulersProvider> schedulersProvider, Provider<TrackingDP> trackingDPProvider, Provider<TripsMapper> tripsMapperProvider) {
        this.loadTripsDetailUseCaseMembersInjector = loadTripsDetailUseCaseMembersInjector;
        this.schedulersProvider = schedulersProvider;
        this.trackingDPProvider = trackingDPProvider;
        this.tripsMapperProvider = tripsMapperProvider;
    }

    @Override
    public LoadTripsDetailUseCase get() {
        // TrackingDP is fetched before TripsMapper to match this constructor's parameter order;
        // both are fetched anew on every call.
        return MembersInjectors.injectMembers(loadTripsDetailUseCaseMembersInjector, new LoadTripsDetailUseCase(schedulersProvider.get(), trackingDPProvider.get(), tripsMapperProvider.get()));
    }

    /**
     * Static builder; no provider is called until get.
     */
    public static Factory<LoadTripsDetailUseCase> create(MembersInjector<LoadTripsDetailUseCase> loadTripsDetailUseCaseMembersInjector, Provider<SchedulersProvider> schedulersProvider, Provider<TrackingDP> trackingDPProvider, Provider<TripsMapper> tripsMapperProvider) {
        return new LoadTripsDetailUseCase_Factory(loadTripsDetailUseCaseMembersInjector, schedulersProvider, trackingDPProvider, tripsMapperProvider);
    }
}
