/*
 * Presenter for the dashboard fragment. The constructor hands both use cases to the base presenter
 * through addUseCases. The fragment then calls enableTracking and loadData on it. loadData starts
 * the statistics load with a LoadSubscriber built on the view, and the last-trip load with an
 * anonymous ViewSubscriber that forwards each trip to bindLastTrip.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.dashboard;

import javax.inject.Inject;

import ru.mitenia.autometrica.datalayer.subscriber.LoadSubscriber;
import ru.mitenia.autometrica.datalayer.subscriber.ViewSubscriber;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.usecase.LoadLastTripInfoUseCase;
import ru.mitenia.autometrica.domainlayer.usecase.StatisticsLoadMainUseCase;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BasePresenter;
import ru.mitenia.autometrica.presentationlayer.models.TripsModel;

/**
 * Loads the dashboard's levels and weekly progress, and the last trip, for DashboardView.
 */
public class DashboardPresenter extends BasePresenter<DashboardView> {

    private final StatisticsLoadMainUseCase statisticsUseCase;
    private final LoadLastTripInfoUseCase lastTripUseCase;

    @Inject
    public DashboardPresenter(SchedulersProvider schedulersProvider,
                              StatisticsLoadMainUseCase statisticsUseCase,
                              LoadLastTripInfoUseCase lastTripUseCase) {
        super(schedulersProvider);
        this.statisticsUseCase = statisticsUseCase;
        this.lastTripUseCase = lastTripUseCase;
        // Keep every use case the presenter owns in this call, so the base presenter knows about
        // all of them.
        addUseCases(statisticsUseCase, lastTripUseCase);
    }

    @Override
    protected void sendAnalyticsOpenScreen() {
        // Uses the analytics field from BasePresenter, which DashboardPresenter_MembersInjector
        // sets after construction, not the constructor.
        analytics.openDashboard();
    }

    /**
     * Call once the location and storage permissions are granted.
     */
    public void enableTracking() {
        statisticsUseCase.enableTracking();
    }

    /**
     * Without trips there is no last trip and the view keeps its empty text.
     */
    public void loadData() {
        // The two loads are started one after the other and do not depend on each other; nothing
        // here orders which result reaches the view first.
        statisticsUseCase.execute(new LoadSubscriber<>(view()));
        lastTripUseCase.execute(new ViewSubscriber<DashboardView, TripsModel>(view()) {
            @Override
            public void onNext(TripsModel trip) {
                // Each emitted trip is bound at once, so a later emission overwrites the text set
                // by an earlier one.
                view().bindLastTrip(trip);
            }
        });
    }
}
