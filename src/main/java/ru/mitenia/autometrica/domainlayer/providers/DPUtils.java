/*
 * handleAnswer gives a Transformer that turns ResponseWrapper<T, BaseResponse> streams into R via
 * unwrap. getThrowableObservableFunc1 has the shape that onErrorResumeNext accepts.
 */
package ru.mitenia.autometrica.domainlayer.providers;

import ru.mitenia.autometrica.datalayer.api.response.BaseResponse;
import ru.mitenia.autometrica.datalayer.api.response.ResponseWrapper;

import rx.Observable;
import rx.functions.Func1;

public interface DPUtils {
    <T extends BaseResponse, R> Observable.Transformer<ResponseWrapper<T, BaseResponse>, R> handleAnswer(Func1<T, R> unwrap);

    <T> Func1<Throwable, Observable<T>> getThrowableObservableFunc1();
}
