package ru.mitenia.autometrica.presentationlayer.fragments.dashboard;

import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseView;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BindType;
import ru.mitenia.autometrica.presentationlayer.models.MainStatisticInfoWeeklyProgressModel;
import ru.mitenia.autometrica.presentationlayer.models.TripsModel;

/**
 * Shows the levels with the weekly progress, and the last trip.
 */
public interface DashboardView extends BaseView, BindType<MainStatisticInfoWeeklyProgressModel> {

    void bindLastTrip(TripsModel trip);
}
