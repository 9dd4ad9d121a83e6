/*
 * Turns the two-element range from CarsInfoDP.getExp into a list of every integer between the
 * bounds, highest first.
 */
package ru.mitenia.autometrica.domainlayer.usecase;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.mitenia.autometrica.domainlayer.providers.CarsInfoDP;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.usecase.core.LoadUseCase;

import rx.Observable;

public class RegistrationLoadExpUseCase extends LoadUseCase<List<Integer>> {

    private final CarsInfoDP carsInfoDP;

    @Inject
    public RegistrationLoadExpUseCase(SchedulersProvider schedulersProvider, CarsInfoDP carsInfoDP) {
        super(schedulersProvider);
        this.carsInfoDP = carsInfoDP;
    }

    @Override
    protected Observable<List<Integer>> buildUseCaseObservable() {
        return carsInfoDP.getExp()
                .map(range -> {
                    List<Integer> expList = new ArrayList<>();
                    // Index 1 is the upper bound and index 0 the lower, and both are included. For
                    // a range of 1 and 3 the list is 3, 2, 1. If index 0 is larger than index 1,
                    // the loop never runs and the list is empty.
                    for(int i = range.get(1); i > range.get(0) - 1 ; i--)
                        expList.add(i);
                    return expList;
                });
    }
}
