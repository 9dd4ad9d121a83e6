/*
 * Registers the user with a promocode and, on a 200 result, stores the returned session token,
 * chat key and virtual device token. setFields must be called before the observable is built,
 * since buildUseCaseObservable reads the promocode field at that time.
 */
package ru.mitenia.autometrica.domainlayer.usecase;

import javax.inject.Inject;

import ru.mitenia.autometrica.datalayer.api.response.PromocodeResponse;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.providers.SessionDP;
import ru.mitenia.autometrica.domainlayer.providers.TrackingDP;
import ru.mitenia.autometrica.domainlayer.providers.UserDP;
import ru.mitenia.autometrica.domainlayer.usecase.core.LoadUseCase;

import rx.Observable;

public class UserPromocodeRegistrationUseCase extends LoadUseCase<PromocodeResponse> {

    private UserDP userDP;
    private SessionDP sessionDP;
    private TrackingDP trackingDP;
    /**
     * Stays null until setFields runs, and null is what gets passed to userDP otherwise.
     */
    private String promocode;


    @Inject
    public UserPromocodeRegistrationUseCase(SchedulersProvider provider, UserDP userDP, SessionDP sessionDP, TrackingDP trackingDP) {
        super(provider);
        this.userDP = userDP;
        this.sessionDP = sessionDP;
        this.trackingDP = trackingDP;
    }

    @Override
    protected Observable<PromocodeResponse> buildUseCaseObservable() {
        // doOnNext runs the saves for every emitted response before it reaches subscribers, and
        // the response itself is passed on unchanged.
        return userDP.promocodeRegistration(promocode).doOnNext(response -> {
            // For example, a response with code 400 saves nothing but still reaches the
            // subscriber, so callers must check the code themselves.
            if (response.getCode() == 200) {
                sessionDP.saveToken(response.getToken());
                sessionDP.setChatId(response.getChatAuthKey());
                String virtualDeviceToken = response.getVirtualDeviceToken();
                // The same virtual device token becomes the device id in both the session and
                // tracking stores.
                sessionDP.setDeviceId(virtualDeviceToken);
                trackingDP.setDeviceId(virtualDeviceToken);
            }
        });
    }

    public UserPromocodeRegistrationUseCase setFields(String promocode) {
        this.promocode = promocode;
        return this;
    }
}
