/*
 * Fetches the user's awards through StatisticDP.getMyAwards and converts each response with
 * GetAwardsMapper into an AwardsModelWrapper for the presentation layer. It takes no parameters,
 * so the stream can be built as soon as the object is injected.
 */
package ru.mitenia.autometrica.domainlayer.usecase;

import javax.inject.Inject;

import ru.mitenia.autometrica.datalayer.entity.mappers.GetAwardsMapper;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.providers.StatisticDP;
import ru.mitenia.autometrica.domainlayer.usecase.core.LoadUseCase;
import ru.mitenia.autometrica.presentationlayer.models.AwardsModelWrapper;

import rx.Observable;

public class GetAwardsUseCase extends LoadUseCase<AwardsModelWrapper> {
    private StatisticDP statisticDP;
    private GetAwardsMapper mapper;

    @Inject
    public GetAwardsUseCase(SchedulersProvider schedulersProvider, StatisticDP statisticDP, GetAwardsMapper mapper) {
        super(schedulersProvider);
        this.statisticDP = statisticDP;
        this.mapper = mapper;
    }

    @Override
    protected Observable<AwardsModelWrapper> buildUseCaseObservable() {
        // Every response that getMyAwards emits is converted on its own, so the stream emits one
        // wrapper per response.
        return statisticDP.getMyAwards()
                .map(response -> mapper.convert(response));
    }
}
