/*
 * Loads the data for the main statistics screen. Dashboard info from the tracking source is
 * converted by the date mapper. For each converted value, a weekly progress request is made and
 * mapped, and the two results are merged into one combined model. A separate call copies the
 * device id from the session into the tracking source.
 */
package ru.mitenia.autometrica.domainlayer.usecase;

import android.util.Log;

import javax.inject.Inject;

import ru.mitenia.autometrica.datalayer.entity.mappers.StatisticDateMapper;
import ru.mitenia.autometrica.datalayer.entity.mappers.WeeklyProgressMapper;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.providers.SessionDP;
import ru.mitenia.autometrica.domainlayer.providers.StatisticDP;
import ru.mitenia.autometrica.domainlayer.providers.TrackingDP;
import ru.mitenia.autometrica.domainlayer.usecase.core.LoadUseCase;
import ru.mitenia.autometrica.presentationlayer.models.MainStatisticInfoWeeklyProgressModel;

import rx.Observable;

public class StatisticsLoadMainUseCase extends LoadUseCase<MainStatisticInfoWeeklyProgressModel> {

    private TrackingDP trackingDP;
    private SessionDP sessionDP;
    private StatisticDateMapper dateMapper;
    private StatisticDP statisticDP;
    private WeeklyProgressMapper weeklyProgressMapper;

    @Inject
    public StatisticsLoadMainUseCase(SchedulersProvider schedulersProvider, TrackingDP trackingDP, SessionDP sessionDP, StatisticDateMapper dateMapper, StatisticDP statisticDP, WeeklyProgressMapper weeklyProgressMapper) {
        super(schedulersProvider);
        this.dateMapper = dateMapper;
        this.trackingDP = trackingDP;
        this.sessionDP = sessionDP;
        this.statisticDP = statisticDP;
        this.weeklyProgressMapper = weeklyProgressMapper;
    }


    @Override
    protected Observable<MainStatisticInfoWeeklyProgressModel> buildUseCaseObservable() {
        // The weekly progress request starts inside flatMap, so it runs once for each dashboard
        // value, after that value is converted. If the dashboard source fails before emitting, no
        // weekly request is made.
        return trackingDP.getDashboardInfo()
                .map(dateMapper::convert)
                .flatMap(statisticModel ->
                                statisticDP.getWeeklyProgress()
                                        .map(weeklyProgressMapper::convert)
                                        .map(weeklyModel -> {
                                            // Only the weekly progress part of the mapped weekly
                                            // model is kept.
                                            return new MainStatisticInfoWeeklyProgressModel(statisticModel, weeklyModel.getWeeklyProgress());
                                        })
                );
    }


    /**
     * Passes the session's device id to the tracking source, then writes a debug log line.
     */
    public void enableTracking() {
        trackingDP.setDeviceId(sessionDP.getDeviceId());
        Log.d("TAG", "Perms enableTracking");
    }


}
