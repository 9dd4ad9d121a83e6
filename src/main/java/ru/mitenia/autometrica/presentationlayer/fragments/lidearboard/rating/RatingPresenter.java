/*
 * Fetches the ranking for one rating type through LidearboardUseCase and delivers the result to
 * the attached RatingView through a LoadSubscriber. That subscriber is created from view() at the
 * moment load is called.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.lidearboard.rating;

import javax.inject.Inject;

import ru.mitenia.autometrica.datalayer.subscriber.LoadSubscriber;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.usecase.LidearboardUseCase;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BasePresenter;

/**
 * Loads one page's ranking.
 */
public class RatingPresenter extends BasePresenter<RatingView> {

    /**
     * One use case per presenter; load sets its type before every run.
     */
    private final LidearboardUseCase lidearboardUseCase;

    @Inject
    public RatingPresenter(SchedulersProvider schedulersProvider, LidearboardUseCase lidearboardUseCase) {
        super(schedulersProvider);
        this.lidearboardUseCase = lidearboardUseCase;
        addUseCases(lidearboardUseCase);
    }

    /**
     * The leaderboard screen sends the event; its pages send none.
     */
    @Override
    protected void sendAnalyticsOpenScreen() {
    }

    /**
     * Called from RatingVH.setType on each bind, so a rebind repeats the request.
     */
    public void load(RatingType type) {
        // The type is set before execute so that this run requests that ranking. Calling again
        // with another type changes the same use case.
        lidearboardUseCase.setType(type);
        lidearboardUseCase.execute(new LoadSubscriber<>(view()));
    }
}
