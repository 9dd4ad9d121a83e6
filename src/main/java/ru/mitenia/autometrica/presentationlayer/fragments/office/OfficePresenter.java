/*
 * Presenter for the office screen that runs two use cases, one loading a list of office models and
 * one producing a list of coordinates, and reports results to the OfficeView obtained through
 * view(). Both use cases are registered with the base presenter in the constructor.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.office;

import java.util.List;

import javax.inject.Inject;

import ru.mitenia.autometrica.datalayer.subscriber.LoadSubscriber;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.usecase.GetMyCoordsUseCase;
import ru.mitenia.autometrica.domainlayer.usecase.GetOfficesUseCase;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BasePresenter;
import ru.mitenia.autometrica.presentationlayer.models.OfficeModel;

public class OfficePresenter extends BasePresenter<OfficeView> {

    private GetOfficesUseCase officesUseCase;
    private GetMyCoordsUseCase coordsUseCase;

    @Inject
    public OfficePresenter(SchedulersProvider schedulersProvider,
                           GetOfficesUseCase officesUseCase,
                           GetMyCoordsUseCase coordsUseCase) {
        super(schedulersProvider);
        this.officesUseCase = officesUseCase;
        this.coordsUseCase = coordsUseCase;
        addUseCases(officesUseCase, coordsUseCase);
    }

    @Override
    protected void sendAnalyticsOpenScreen() {

    }

    public void loadOffice() {
        // LoadSubscriber's own onNext runs first, then progress is hidden; the subscriber is built
        // with the view returned by view() at the moment loadOffice is called.
        officesUseCase.execute(new LoadSubscriber<OfficeView, List<OfficeModel>>(view()) {
            @Override
            public void onNext(List<OfficeModel> list) {
                super.onNext(list);
                view().hideProgress();
            }
        });
    }

    public void updateMyPos() {
        coordsUseCase.execute(new LoadSubscriber<OfficeView, List<Float>>(view()) {
            // Overrides onNext without calling super; the list needs at least two elements, and
            // elements 0 and 1 go to showMyPossition in that order.
            @Override
            public void onNext(List<Float> x_y) {
                view().showMyPossition(x_y.get(0),x_y.get(1));
            }
        });
    }
}
