/*
 * Drives the trip detail view: attaching the view starts a load of the trip by the view's track
 * id, loadDictList fetches the origin dictionaries and asks the view to show them in a dialog, and
 * changeOriginCode sends the chosen code for the same track and reloads the trip once the change
 * completes. Results from the three use cases arrive through LoadSubscriber instances tied to the
 * view, and the handlers check view() again before use because a result can arrive after the view
 * is gone.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.mytripsdetail;

import com.pelnorix.v2.sdk.server.model.sdk.TrackOriginDictionary;

import java.util.List;

import javax.inject.Inject;

import ru.mitenia.autometrica.datalayer.subscriber.LoadSubscriber;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.usecase.LoadTripsDetailUseCase;
import ru.mitenia.autometrica.domainlayer.usecase.TripsChangeDictUseCase;
import ru.mitenia.autometrica.domainlayer.usecase.TripsGetDictUseCase;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BasePresenter;
import ru.mitenia.autometrica.presentationlayer.models.TripsDetailInfoModel;

/**
 * Loads the view's trip when the view is attached, offers the origin dictionary and changes the
 * trip's origin, loading the trip again afterwards.
 */
public class MyTripsDetailPresenter extends BasePresenter<MyTripsDetailView> {

    private final LoadTripsDetailUseCase loadTripsDetailUseCase;
    private final TripsGetDictUseCase tripsGetDictUseCase;
    private final TripsChangeDictUseCase tripsChangeDictUseCase;

    @Inject
    public MyTripsDetailPresenter(SchedulersProvider schedulersProvider,
                                  LoadTripsDetailUseCase loadTripsDetailUseCase,
                                  TripsGetDictUseCase tripsGetDictUseCase,
                                  TripsChangeDictUseCase tripsChangeDictUseCase) {
        super(schedulersProvider);
        this.loadTripsDetailUseCase = loadTripsDetailUseCase;
        this.tripsGetDictUseCase = tripsGetDictUseCase;
        this.tripsChangeDictUseCase = tripsChangeDictUseCase;
        addUseCases(loadTripsDetailUseCase, tripsGetDictUseCase, tripsChangeDictUseCase);
    }

    @Override
    protected void sendAnalyticsOpenScreen() {

    }

    @Override
    public void onViewAttached() {
        // super.onViewAttached() runs first; loadTrip then reads the track id from view(), so it
        // must only run while a view is attached.
        super.onViewAttached();
        loadTrip();
    }

    private void loadTrip() {
        // There is no onNext override, so what reaches the view from the loaded model is left to
        // LoadSubscriber.
        loadTripsDetailUseCase.setTrackId(view().getTrackId())
                .execute(new LoadSubscriber<MyTripsDetailView, TripsDetailInfoModel>(view()));
    }

    public void onAdapterPositionUpdated(int position) {
        // Passes the pager position straight to the view; it dereferences view(), so it must be
        // called while a view is attached.
        view().updateDotsLegend(position);
    }

    public void loadDictList() {
        tripsGetDictUseCase.execute(new LoadSubscriber<MyTripsDetailView, List<TrackOriginDictionary>>(view()) {
            @Override
            public void onNext(List<TrackOriginDictionary> dictionaries) {
                MyTripsDetailView view = view();
                // The null check skips the dialog when the list arrives after the view is
                // detached.
                if (view != null) view.showDictDialog(dictionaries);
            }
        });
    }

    public void changeOriginCode(String code) {
        tripsChangeDictUseCase.setValue(view().getTrackId(), code)
                .execute(new LoadSubscriber<MyTripsDetailView, Void>(view()) {
                    @Override
                    public void onNext(Void result) {
                        MyTripsDetailView view = view();
                        // Confirms the change only while a view is still attached.
                        if (view != null) view.confirmTripTypeChanges();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Reloads only while a view is attached, since loadTrip reads the track id
                        // from it; an error skips onCompleted, so a failed change triggers no
                        // reload.
                        if (view() != null) loadTrip();
                    }
                });
    }
}
