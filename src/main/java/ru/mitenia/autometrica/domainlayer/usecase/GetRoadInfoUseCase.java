/*
 * Emits the session's total kilometres from SessionDP as a single Float.
 */
package ru.mitenia.autometrica.domainlayer.usecase;

import javax.inject.Inject;

import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.providers.SessionDP;
import ru.mitenia.autometrica.domainlayer.usecase.core.UseCase;

import rx.Observable;

public class GetRoadInfoUseCase extends UseCase<Float> {
	private final SessionDP sessionDP;

	@Inject
	public GetRoadInfoUseCase(SchedulersProvider provider, SessionDP sessionDP) {
		super(provider.immediate(), provider.mainThread());
		this.sessionDP = sessionDP;
	}

	@Override
	protected Observable<Float> buildUseCaseObservable() {
		// getTotalKm is read once when the observable is built, so later subscriptions all get
		// that same value.
		return Observable.just(sessionDP.getTotalKm());
	}
}
