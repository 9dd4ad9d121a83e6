package ru.mitenia.autometrica.presentationlayer.fragments.lidearboard;

import javax.inject.Inject;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BasePresenter;
import ru.mitenia.autometrica.presentationlayer.fragments.lidearboard.rating.RatingType;

/**
 * Follows the shown page: the toolbar gets the title of the page's rating type.
 */
public class LeaderboardPresenter extends BasePresenter<LeaderboardView> {

    @Inject
    public LeaderboardPresenter(SchedulersProvider schedulersProvider) {
        super(schedulersProvider);
    }

    @Override
    protected void sendAnalyticsOpenScreen() {
        analytics.openCommonLeaderboard();
    }

    /**
     * Positions are the adapter's pages, one per RatingType in declaration order.
     */
    public void onAdapterPositionUpdated(int position) {
        view().updateToolbarTitle(RatingType.values()[position] == RatingType.DISTANCE
                ? R.string.leader_board_distance_title : R.string.leader_board_view_title);
        view().updateDots(position);
    }
}
