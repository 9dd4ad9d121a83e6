/*
 * Registers a new user. It first fetches a device id from GcmDP, then sends that id with the form
 * values to UserDP.registration. From the reply it stores the token, chat key and virtual device
 * token in SessionDP and passes the device token to TrackingDP. setValues must be called before
 * the build, and the phone number doubles as the login. Each reply is emitted as a single null
 * Void.
 */
package ru.mitenia.autometrica.domainlayer.usecase;

import android.util.Log;

import javax.inject.Inject;

import ru.mitenia.autometrica.domainlayer.providers.GcmDP;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.providers.SessionDP;
import ru.mitenia.autometrica.domainlayer.providers.TrackingDP;
import ru.mitenia.autometrica.domainlayer.providers.UserDP;
import ru.mitenia.autometrica.domainlayer.usecase.core.LoadUseCase;

import rx.Observable;

public class RegistrationUseCase extends LoadUseCase<Void> {

    private String username;
    private String pass;
    private String email;
    private String phone;
    private String promocode;
    private String login;
    private UserDP userDP;
    private GcmDP gcmDP;
    private SessionDP sessionDP;
    private TrackingDP trackingDP;

    @Inject
    public RegistrationUseCase(SchedulersProvider schedulersProvider,
                               UserDP userDP,
                               GcmDP gcmDP,
                               SessionDP sessionDP,
                               TrackingDP trackingDP) {
        super(schedulersProvider);
        this.userDP = userDP;
        this.sessionDP = sessionDP;
        this.trackingDP = trackingDP;
        this.gcmDP = gcmDP;
    }

    /**
     * Returns this for chaining; all fields are read only later, when the observable is built.
     */
    public RegistrationUseCase setValues(String username, String pass, String email, String phone, String promocode) {
        this.username = username;
        this.pass = pass;
        this.email = email;
        this.phone = phone;
        // The phone is stored twice, so the phone and login parameters of registration always
        // carry the same value.
        this.login = phone;
        this.promocode = promocode;
        return this;
    }

    @Override
    protected Observable<Void> buildUseCaseObservable() {
        // flatMap makes registration wait for the device id; if getGcmDeviceId fails or emits
        // nothing, no registration request is sent.
        return gcmDP.getGcmDeviceId().flatMap(deviceId -> userDP.registration(username, pass, email, phone, login, deviceId, promocode))
                .doOnNext(confirmResponse -> {
                        // The session writes happen before tracking receives the device id, and
                        // all of them finish before the null is emitted downstream.
                        sessionDP.saveToken(confirmResponse.getToken());
                        sessionDP.setChatId(confirmResponse.getChatAuthKey());
                        String deviceId = confirmResponse.getVirtualDeviceToken();
                        sessionDP.setDeviceId(deviceId);
                        // Logged at error level under the tag "TAG"; the token value itself is not
                        // written to the log.
                        Log.e("TAG", "Virtual device token received");
                        trackingDP.setDeviceId(deviceId);
                })
        .flatMap(confirmResponse -> Observable.just(null));
    }
}
