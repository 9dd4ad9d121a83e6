package ru.mitenia.autometrica.presentationlayer.fragments.statisticinfo;

import javax.inject.Inject;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.datalayer.subscriber.LoadSubscriber;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.usecase.GetStatisticDetailInfoUseCase;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BasePresenter;

/**
 * Loads the statistic of one type for the period the view has checked, and keeps the toolbar's
 * title and info icon for that type.
 */
public class StatisticInfoPresenter extends BasePresenter<StatisticInfoView> {

    private final GetStatisticDetailInfoUseCase statisticUseCase;
    private final StatisticInfoTextFormatter textFormatter;

    @Inject
    public StatisticInfoPresenter(SchedulersProvider schedulersProvider,
                                  GetStatisticDetailInfoUseCase statisticUseCase,
                                  StatisticInfoTextFormatter textFormatter) {
        super(schedulersProvider);
        this.statisticUseCase = statisticUseCase;
        this.textFormatter = textFormatter;
        addUseCases(statisticUseCase);
    }

    /**
     * The screen's event depends on its type, so setType sends it.
     */
    @Override
    protected void sendAnalyticsOpenScreen() {
    }

    /**
     * Sets the title and info icon of the type, then loads the period the view has checked.
     */
    public void setType(StatisticInfoType type) {
        statisticUseCase.setType(type);
        switch (type) {
            case MANEUVER:
                analytics.openManoeuvre();
                view().updateToolbarTitle(R.string.main_stat_rating_subtitle_maneuver);
                view().addToToolbar(R.drawable.ic_info_toolbar, R.string.stat_info_maneuver);
                break;
            case MILEAGE:
                analytics.openMileage();
                view().updateToolbarTitle(R.string.main_stat_rating_subtitle_mileage);
                view().addToToolbar(R.drawable.ic_info_toolbar, R.string.stat_info_mileage);
                break;
            case SPEEDING:
                analytics.openSpeeding();
                view().updateToolbarTitle(R.string.main_stat_rating_subtitle_speeding);
                view().addToToolbar(R.drawable.ic_info_toolbar, R.string.stat_info_speeding);
                break;
            case PHONE:
                analytics.openPhone();
                view().updateToolbarTitle(R.string.main_stat_rating_subtitle_phone);
                view().addToToolbar(R.drawable.ic_info_toolbar, R.string.stat_info_phone);
                break;
            case DRIVINGTIME:
                analytics.openDriveTime();
                view().updateToolbarTitle(R.string.main_stat_rating_subtitle_drivingtime);
                view().addToToolbar(R.drawable.ic_info_toolbar, R.string.stat_info_drivingtime);
                break;
        }
        view().updateTimePeriod();
    }

    public void timePeriodWasChanged(int checkedId) {
        statisticUseCase.setFields(textFormatter.formatTimePeriod(checkedId))
                .execute(new LoadSubscriber<>(view()));
    }

    /**
     * The info icon belongs to this screen only; it goes when the screen is left.
     */
    public void updateToolbarInfoBrn() {
        view().removeFormToolbar(R.drawable.ic_info_toolbar);
    }
}
