/*
 * Screen contract for statistic info. It binds a StatisticInfoModel, lets a caller add or remove
 * toolbar icons and set the title by resource id, and refreshes the shown period.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.statisticinfo;

import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseView;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BindType;
import ru.mitenia.autometrica.presentationlayer.models.StatisticInfoModel;

public interface StatisticInfoView extends BaseView, BindType<StatisticInfoModel> {
    void removeFormToolbar(int iconResId);

    void addToToolbar(int iconResId, int messageResId);

    void updateToolbarTitle(int titleResId);

    void updateTimePeriod();
}
