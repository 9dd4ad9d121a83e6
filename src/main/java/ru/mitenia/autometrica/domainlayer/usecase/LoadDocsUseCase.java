/*
 * Uploads a document photo through UserDP and then emits the ResultDocs it was given.
 * setResultDocs must run before the observable is built.
 */
package ru.mitenia.autometrica.domainlayer.usecase;

import javax.inject.Inject;

import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.providers.UserDP;
import ru.mitenia.autometrica.domainlayer.usecase.core.LoadUseCase;
import ru.mitenia.autometrica.presentationlayer.models.ResultDocs;

import rx.Observable;

public class LoadDocsUseCase extends LoadUseCase<ResultDocs> {
	private String path;
	private ResultDocs resultDocs;
	private UserDP userDP;

	@Inject
	public LoadDocsUseCase(SchedulersProvider provider, UserDP userDP) {
		super(provider);
		this.userDP = userDP;
	}

	@Override
	protected Observable<ResultDocs> buildUseCaseObservable() {
		// Whatever the upload emits is discarded and replaced by the stored ResultDocs, one per
		// emission.
		return userDP.uploadDocsPhoto(path, resultDocs).map(x -> resultDocs);
	}

	/**
	 * Returns this for chaining.
	 */
	public LoadDocsUseCase setResultDocs(ResultDocs resultDocs, String imageFilePath) {
		path = imageFilePath;
		this.resultDocs = resultDocs;
		return this;
	}
}
