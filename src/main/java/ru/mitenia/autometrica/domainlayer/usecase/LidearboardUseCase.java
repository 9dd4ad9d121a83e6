/*
 * Builds the leaderboard model by fetching the common rating for the chosen RatingType and
 * colouring its top list entries. For each rating it loads the user profile, maps it with
 * UserProfileMapper, and pairs the rating with the profile's share-ranking value. setType must
 * come before the observable is built, since type is read there.
 */
package ru.mitenia.autometrica.domainlayer.usecase;

import javax.inject.Inject;

import ru.mitenia.autometrica.datalayer.entity.mappers.UserProfileMapper;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.providers.StatisticDP;
import ru.mitenia.autometrica.domainlayer.providers.UserDP;
import ru.mitenia.autometrica.domainlayer.usecase.core.LoadUseCase;
import ru.mitenia.autometrica.presentationlayer.fragments.lidearboard.rating.RatingType;
import ru.mitenia.autometrica.presentationlayer.models.CommonRatingModel;
import ru.mitenia.autometrica.presentationlayer.models.LeaderboardModel;
import ru.mitenia.autometrica.presentationlayer.models.RatingUserColorModel;

import rx.Observable;

public class LidearboardUseCase extends LoadUseCase<LeaderboardModel> {
	private RatingType type;
	private StatisticDP statisticDP;
	private UserDP userDP;
	private UserProfileMapper userProfileMapper;

	@Inject
	public LidearboardUseCase(UserDP userDP, StatisticDP statisticDP, SchedulersProvider provider,
	                          UserProfileMapper userProfileMapper) {
		super(provider);
		this.statisticDP = statisticDP;
		this.userDP = userDP;
		this.userProfileMapper = userProfileMapper;
	}

	@Override
	protected Observable<LeaderboardModel> buildUseCaseObservable() {
		// doOnNext colours the rating in place before flatMap uses it, and each rating starts its
		// own profile request.
		return statisticDP.getCommonRatingModel(type).doOnNext(this::addColors)
		                  .flatMap(ratingModel -> userDP.getProfile()
		                                                       .map(userProfileMapper::convert)
		                                                       .map(userProfileModel -> new LeaderboardModel(
			                                                                         ratingModel,
			                                                                         userProfileModel.getShareRanking
				                                                                         ()))
		);
	}

	private void addColors(CommonRatingModel ratingModel) {
		// Colours cycle from index 1 and wrap to 0 after the last: with three colours, entries get
		// 1, 2, 0, 1, 2. A non-empty list needs at least two colours, or index 1 is out of range.
		for (int i = 0, k = 1; i < ratingModel.topList.size(); i++) {
			ratingModel.topList.get(i).color = RatingUserColorModel.values()[k];
			if (k == RatingUserColorModel.values().length - 1) k = 0;
			else k++;
		}
	}

	public void setType(RatingType type) {
		this.type = type;
	}

}
