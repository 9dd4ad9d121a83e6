package ru.mitenia.autometrica.presentationlayer.fragments.rewards;

import javax.inject.Inject;

import ru.mitenia.autometrica.datalayer.subscriber.LoadSubscriber;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.usecase.GetAwardsUseCase;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BasePresenter;

/**
 * Loads the awards for AwardsView.
 */
public class RewardsPresenter extends BasePresenter<AwardsView> {

    private final GetAwardsUseCase awardsUseCase;

    @Inject
    public RewardsPresenter(SchedulersProvider schedulersProvider, GetAwardsUseCase awardsUseCase) {
        super(schedulersProvider);
        this.awardsUseCase = awardsUseCase;
        addUseCases(awardsUseCase);
    }

    @Override
    protected void sendAnalyticsOpenScreen() {
        // analytics is inherited and set by the members injector after construction, so it is
        // ready here but not inside the constructor.
        analytics.openRewardsWallet();
    }

    public void loadAwards() {
        // view() is read once, when the subscriber is built. RewardsFragment calls this from
        // onCreateView, which runs after injection.
        awardsUseCase.execute(new LoadSubscriber<>(view()));
    }
}
