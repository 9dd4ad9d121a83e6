package ru.mitenia.autometrica.domainlayer.providers;

import ru.mitenia.autometrica.datalayer.api.response.AuthTokenResponse;
import ru.mitenia.autometrica.datalayer.api.response.ConfirmResponse;
import ru.mitenia.autometrica.datalayer.api.response.ProfileResponse;
import ru.mitenia.autometrica.datalayer.api.response.PromocodeResponse;
import ru.mitenia.autometrica.presentationlayer.models.ResultDocs;

import rx.Observable;

public interface UserDP {

    Observable<ProfileResponse> getProfile();

    Observable<ProfileResponse> uploadProfilePhoto(String file, String type);

    Observable<Void> uploadDocsPhoto(String type, ResultDocs fileName);

    Observable<ConfirmResponse> login(String login, String pass);

    /**
     * All seven parameters are Strings, so swapping them compiles without error and the wrong
     * field is sent.
     */
    Observable<ConfirmResponse> registration(
            String phone,
            String email,
            String pass,
            String type,
            String name,
            String surname,
            String promocode);

    /**
     * Only confirmation emits an AuthTokenResponse; login and registration emit a ConfirmResponse.
     */
    Observable<AuthTokenResponse> registrationConfirm(String phone, String code);

    Observable<PromocodeResponse> promocodeRegistration(String phone);

    Observable<Void> remindPass(String phone);

    Observable<Void>  changePass(String newPass, String oldPass);

    Observable<Void> sendDeviceToken(String token);

    /**
     * modelId comes before brandId, and both are ints, so swapped arguments still compile.
     */
    Observable<ConfirmResponse> setCar(int modelId, int brandId);

    /**
     * shareRanking is a boxed Boolean, so the signature also accepts null.
     */
    Observable<Void> setShareRanking(Boolean shareRanking);
}
