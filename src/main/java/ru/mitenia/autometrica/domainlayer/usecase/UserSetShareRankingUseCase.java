/*
 * Sends the user's share-ranking choice to UserDP, and the Observable is typed Void, so only
 * completion or error matters. The choice is a boxed Boolean held in a field, so setShareRanking
 * must run before the observable is built, or null is sent.
 */
package ru.mitenia.autometrica.domainlayer.usecase;

import javax.inject.Inject;

import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.providers.UserDP;
import ru.mitenia.autometrica.domainlayer.usecase.core.LoadUseCase;

import rx.Observable;

public class UserSetShareRankingUseCase extends LoadUseCase<Void> {
    private Boolean shareRanking;

    private final UserDP userDP;


    @Inject
    public UserSetShareRankingUseCase(SchedulersProvider schedulersProvider, UserDP userDP) {
        super(schedulersProvider);
        this.userDP = userDP;
    }


    @Override
    protected Observable<Void> buildUseCaseObservable() {
        return userDP.setShareRanking(shareRanking);
    }

    public UserSetShareRankingUseCase setShareRanking(Boolean shareRanking) {
        this.shareRanking = shareRanking;
        return this;
    }
}
