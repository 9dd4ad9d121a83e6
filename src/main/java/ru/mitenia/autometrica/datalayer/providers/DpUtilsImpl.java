/*
 * Holds the shared error handling for Retrofit and Rx calls. handleAnswer turns a stream of
 * ResponseWrapper into the mapped value or a domain exception. Transport failures are translated
 * by getThrowableObservableFunc1 and error bodies by handleError. Both pass their code through
 * getThrowable, which also publishes BAD_TOKEN on the bus for 401.
 */
package ru.mitenia.autometrica.datalayer.providers;

import android.accounts.NetworkErrorException;
import android.support.annotation.NonNull;

import java.io.IOException;

import javax.inject.Inject;

import net.briritec.rxbus.Bus;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import ru.mitenia.autometrica.datalayer.api.response.BaseResponse;
import ru.mitenia.autometrica.datalayer.api.response.ResponseWrapper;
import ru.mitenia.autometrica.datalayer.eventbus.QueriesBus;
import ru.mitenia.autometrica.domainlayer.exceptions.InternetConnectionException;
import ru.mitenia.autometrica.domainlayer.exceptions.NotFoundException;
import ru.mitenia.autometrica.domainlayer.exceptions.ServerException;
import ru.mitenia.autometrica.domainlayer.exceptions.UncheckedException;
import ru.mitenia.autometrica.domainlayer.providers.DPUtils;
import ru.mitenia.autometrica.presentationlayer.models.UserStatus;

import rx.Observable;
import rx.functions.Func1;

public class DpUtilsImpl implements DPUtils {

    private final Bus bus;

    @Inject
    public DpUtilsImpl(Bus bus) {
        this.bus = bus;
    }

    @Override
    public <T extends BaseResponse, R> Observable.Transformer<ResponseWrapper<T, BaseResponse>, R> handleAnswer(final Func1<T, R> function) {
        return observable -> observable
                .first(ResponseWrapper::isCorrectResponse)
                .onErrorResumeNext(getThrowableObservableFunc1())
                .concatMap(wrapper -> {
                    if (wrapper.isSuccess())
                        return Observable.just(function.call(wrapper.getValue()));
                    else
                        return handleError(wrapper);
                });
    }

    @Override
    @NonNull
    public <T> Func1<Throwable, Observable<T>> getThrowableObservableFunc1() {
        return e -> {
            // An HTTP failure keeps its status code and message and the original exception as the
            // cause. Any IOException, including a missing connection, becomes
            // InternetConnectionException.
            if (e instanceof HttpException) {
                final Response<?> response = ((HttpException)e).response();
                return Observable.error(getThrowable(response.message(), response.code(), e));
            } else if (e instanceof IOException) {
                return Observable.error(new InternetConnectionException());
            } else if (e instanceof NetworkErrorException) {
                return Observable.error(new InternetConnectionException());
            } else
                return Observable.error(e);
        };
    }

    @NonNull
    private <T> Observable<T> handleError(ResponseWrapper<? extends BaseResponse, BaseResponse> wrapper) {
        final BaseResponse error = wrapper.getError();
        // Error codes in a response body go through the same mapping as HTTP codes, but with no
        // cause.
        return Observable.error(getThrowable(error.getMessage(), error.getCode(), null));
    }

    @NonNull
    private Throwable getThrowable(String message, int code, Throwable cause) {
        final Throwable throwable;
        // Examples: 503 gives ServerException, 404 gives NotFoundException, and 400 falls to the
        // default UncheckedException carrying its code and message.
        switch (code) {
            // Code 988 is handled the same way as 500 to 504.
            case 988:
            case 500:
            case 501:
            case 502:
            case 503:
            case 504:
                throwable = new ServerException(cause);
                break;
            case 404:
                throwable = new NotFoundException();
                break;
            case 401:
                throwable = new UncheckedException(code, message);
                // Publishing is a side effect of building the exception, so each 401 answer sends
                // BAD_TOKEN once, even though the error is still returned to the caller.
                bus.publish(QueriesBus.USER_STATUS_QUEUE, UserStatus.BAD_TOKEN);
                break;
            default:
                throwable = new UncheckedException(code, message);
                break;
        }
        return throwable;
    }
}
