/*
 * Sends the chosen car model id and year through UserDP.setCar. It then saves the returned token,
 * chat key and virtual device token in SessionDP, hands the device token to TrackingDP, and emits
 * null as a Void. setFields must run first; until it does, year and modelId are zero.
 */
package ru.mitenia.autometrica.domainlayer.usecase;

import javax.inject.Inject;

import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.providers.SessionDP;
import ru.mitenia.autometrica.domainlayer.providers.TrackingDP;
import ru.mitenia.autometrica.domainlayer.providers.UserDP;
import ru.mitenia.autometrica.domainlayer.usecase.core.LoadUseCase;

import rx.Observable;

public class SetCarInfoCase extends LoadUseCase<Void> {

    private final UserDP userDp;
    private final SessionDP sessionDp;
    private final TrackingDP trackingDP;

    /**
     * Primitive ints, so an unset value is sent as 0 rather than null.
     */
    private int year;
    private int modelId;

    @Inject
    public SetCarInfoCase(SchedulersProvider testSchedulersProvider, UserDP userDp, SessionDP sessionDp, TrackingDP trackingDP) {
        super(testSchedulersProvider);
        this.userDp = userDp;
        this.sessionDp = sessionDp;
        this.trackingDP = trackingDP;
    }

    public SetCarInfoCase setFields(int year, int modelId) {
        this.year = year;
        this.modelId = modelId;
        return this;
    }

    @Override
    protected Observable<Void> buildUseCaseObservable() {
        // setCar takes the model id first and the year second, which is the reverse of setFields.
        return userDp.setCar(modelId, year)
                .doOnNext(confirmResponse -> {
                    sessionDp.saveToken(confirmResponse.getToken());
                    sessionDp.setChatId(confirmResponse.getChatAuthKey());
                    String deviceId = confirmResponse.getVirtualDeviceToken();
                    // The device token goes to the session before tracking, the same order used
                    // after registration.
                    sessionDp.setDeviceId(deviceId);
                    trackingDP.setDeviceId(deviceId);
                })
                .map(authTokenResponse -> null);
    }
}
