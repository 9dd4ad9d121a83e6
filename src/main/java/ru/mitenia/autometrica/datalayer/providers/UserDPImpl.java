/*
 * Turns account actions into RestApi requests, building request objects from plain arguments.
 * Calls made before a session exists send no token: login, registration, its confirmation, the
 * password reminder and promo-code registration. The others sign the request with
 * SessionDP.getToken, read when the method is invoked. Replies pass through dpUtils.handleAnswer
 * and are either returned as is or replaced by null for Void results. sendDeviceToken is the one
 * exception and maps the raw reply directly.
 */
package ru.mitenia.autometrica.datalayer.providers;

import android.os.Build;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import ru.mitenia.autometrica.datalayer.api.RestApi;
import ru.mitenia.autometrica.datalayer.api.requests.ChangePassRequest;
import ru.mitenia.autometrica.datalayer.api.requests.DeviceInfoRequest;
import ru.mitenia.autometrica.datalayer.api.requests.LoginRequest;
import ru.mitenia.autometrica.datalayer.api.requests.PassRequest;
import ru.mitenia.autometrica.datalayer.api.requests.PromocodeRequest;
import ru.mitenia.autometrica.datalayer.api.requests.RegistrationConfirmRequest;
import ru.mitenia.autometrica.datalayer.api.requests.RegistrationRequest;
import ru.mitenia.autometrica.datalayer.api.requests.SetCarRequest;
import ru.mitenia.autometrica.datalayer.api.requests.UploadPhotoRequest;
import ru.mitenia.autometrica.datalayer.api.response.AuthTokenResponse;
import ru.mitenia.autometrica.datalayer.api.response.ConfirmResponse;
import ru.mitenia.autometrica.datalayer.api.response.ProfileResponse;
import ru.mitenia.autometrica.datalayer.api.response.PromocodeResponse;
import ru.mitenia.autometrica.domainlayer.providers.DPUtils;
import ru.mitenia.autometrica.domainlayer.providers.SessionDP;
import ru.mitenia.autometrica.domainlayer.providers.UserDP;
import ru.mitenia.autometrica.presentationlayer.models.ResultDocs;

import rx.Observable;

public class UserDPImpl implements UserDP {

    private final SessionDP sessionDP;
    private final RestApi restApi;
    private final DPUtils dpUtils;

    public UserDPImpl(SessionDP sessionDP, RestApi restApi, DPUtils dpUtils) {
        this.sessionDP = sessionDP;
        this.restApi = restApi;
        this.dpUtils = dpUtils;
    }

    /**
     * The ConfirmResponse is passed back unchanged for the caller to act on.
     */
    @Override
    public Observable<ConfirmResponse> login(String login, String password) {
        return restApi.login(new LoginRequest(login, password))
                .compose(dpUtils.handleAnswer(response -> response));
    }

    @Override
    public Observable<Void> remindPass(String login) {
        return restApi.remindPass(new PassRequest(login))
                .compose(dpUtils.handleAnswer(midResponse -> null));
    }

    @Override
    public Observable<PromocodeResponse> promocodeRegistration(String promocode) {
        return restApi.promocodeRegistration(new PromocodeRequest(promocode))
                .compose(dpUtils.handleAnswer(midResponse -> midResponse));
    }

    /**
     * Device details come from android.os.Build. For example, RELEASE "9" and SDK_INT 28 give the
     * OS string "OS: Android: 9 sdk = 28". The reply is mapped with map rather than handleAnswer,
     * so every response becomes a null item without DPUtils handling it.
     */
    @Override
    public Observable<Void> sendDeviceToken(String deviceToken) {
        String deviceName = Build.MODEL;
        String osName = "OS: Android: " + Build.VERSION.RELEASE + " sdk = " + Build.VERSION.SDK_INT;
        return restApi.sendDeviceInfo(sessionDP.getToken(), new DeviceInfoRequest(deviceToken, deviceName, osName))
                .map(baseResponse -> null);
    }

    @Override
    public Observable<ConfirmResponse> registration(String name, String password, String email,
                                                    String phone, String login, String mobileUid,
                                                    String promocode) {

        RegistrationRequest request = new RegistrationRequest(name, password, email,
                phone, login, mobileUid, promocode);
        return restApi.registration(request).compose(dpUtils.handleAnswer(response -> response));
    }

    @Override
    public Observable<AuthTokenResponse> registrationConfirm(String code, String regToken) {
        // A code that is not a number is sent as 0
        int intCode = 0;
        // A null code, or an out-of-range one such as "99999999999", also makes parseInt throw, so
        // it too becomes 0 and is sent to the server.
        try {
            intCode = Integer.parseInt(code);
        } catch (Exception e) {

        }
        RegistrationConfirmRequest request = new RegistrationConfirmRequest(intCode, regToken);
        return restApi.registrationConfirm(request).compose(dpUtils.handleAnswer(response -> response));
    }

    /**
     * The model id and year go into a SetCarRequest, and the server's ConfirmResponse is returned
     * unchanged.
     */
    @Override
    public Observable<ConfirmResponse> setCar(int modelId, int carYear) {
        return restApi.setCar(sessionDP.getToken(), new SetCarRequest(modelId, carYear))
                .compose(dpUtils.handleAnswer(renponce -> renponce));
    }

    /**
     * The file is sent as a body typed image/jpeg, together with its name and
     * resultDocs.toString(). OkHttp reads the file's bytes when the request is written, so the
     * path must still point to the file when the request is sent.
     */
    @Override
    public Observable<Void> uploadDocsPhoto(String path, ResultDocs resultDocs) {
        File file = new File(path);
        RequestBody requestFile =
                RequestBody.create(
                        MediaType.parse("image/jpeg"),
                        file
                );
        return restApi.uploadDocsPhoto(sessionDP.getToken(), file.getName(), requestFile, resultDocs.toString())
                .compose(dpUtils.handleAnswer(midResponse -> null));
    }

    @Override
    public Observable<ProfileResponse> uploadProfilePhoto(String path, String base64Data) {
        File file = new File(path);
        // Only the file name and the given data are sent. The file's contents are not read here.
        return restApi.uploadProfilePhoto(sessionDP.getToken(), new UploadPhotoRequest(file.getName(), base64Data))
                .compose(dpUtils.handleAnswer(midResponse -> midResponse));
    }

    @Override
    public Observable<ProfileResponse> getProfile() {
        return restApi.getProfile(sessionDP.getToken())
                .compose(dpUtils.handleAnswer(response -> response));
    }

    /**
     * ChangePassRequest takes the new password first and the old one second, the reverse of this
     * method's parameter order.
     */
    @Override
    public Observable<Void> changePass(String oldPass, String newPass) {
        return restApi.changePass(sessionDP.getToken(), new ChangePassRequest(newPass, oldPass))
                .compose(dpUtils.handleAnswer(midResponse -> null));
    }

    /**
     * The Boolean is forwarded as is, and the reply is reduced to a null item.
     */
    @Override
    public Observable<Void> setShareRanking(Boolean isShareRanking) {
        return restApi.setShareRanking(sessionDP.getToken(), isShareRanking)
                .compose(dpUtils.handleAnswer(midResponse -> null));
    }
}
