package ru.mitenia.autometrica.presentationlayer.fragments.mytrips;

import java.util.List;

import javax.inject.Inject;

import ru.mitenia.autometrica.datalayer.subscriber.LoadSubscriber;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.usecase.LoadMyTripsUseCase;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BasePresenter;
import ru.mitenia.autometrica.presentationlayer.models.TripsModel;

import rx.Subscription;

/**
 * Loads the user's trips page by page for MyTripsView: the first page when the list asks for
 * offset 0 or is refreshed, the next one when it is scrolled near its end.
 */
public class MyTripsPresenter extends BasePresenter<MyTripsView> {

    static final int PAGE = 20;

    private final LoadMyTripsUseCase loadMyTripsUseCase;
    private Subscription scrollSubscription;
    private boolean loading;
    /**
     * The offset asked for last, unless its load failed; a scroll asking for it again loads nothing.
     */
    private int lastOffset = -1;

    @Inject
    public MyTripsPresenter(SchedulersProvider schedulersProvider, LoadMyTripsUseCase loadMyTripsUseCase) {
        super(schedulersProvider);
        this.loadMyTripsUseCase = loadMyTripsUseCase;
        addUseCases(loadMyTripsUseCase);
    }

    @Override
    protected void sendAnalyticsOpenScreen() {

    }

    public void bindListener() {
        scrollSubscription = view().getScrollObs(PAGE)
                .filter(offset -> !loading && (offset == 0 || offset != lastOffset))
                .subscribe(this::load);
    }

    public void refresh() {
        load(0);
    }

    private void load(int offset) {
        loading = true;
        lastOffset = offset;
        loadMyTripsUseCase.setOffset(offset, PAGE).execute(new LoadSubscriber<MyTripsView, List<TripsModel>>(view()) {
            @Override
            public void onNext(List<TripsModel> list) {
                MyTripsView view = view();
                if (view != null) view.bind(list, offset != 0);
            }

            @Override
            public void onCompleted() {
                loading = false;
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                loading = false;
                lastOffset = -1;
                super.onError(e);
            }
        });
    }

    @Override
    public void onViewDetached() {
        if (scrollSubscription != null) scrollSubscription.unsubscribe();
        super.onViewDetached();
    }
}
