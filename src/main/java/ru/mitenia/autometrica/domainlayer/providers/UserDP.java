/*
 * Account operations as rx Observables: profile fetch and photo upload, document photos, login,
 * registration with confirmation, promocode, password reminder and change, device token, car
 * choice and ranking sharing. Login, registration and setCar emit a ConfirmResponse, while
 * registrationConfirm emits an AuthTokenResponse.
 */
package ru.mitenia.autometrica.domainlayer.providers;

import ru.mitenia.autometrica.datalayer.api.response.AuthTokenResponse;
import ru.mitenia.autometrica.datalayer.api.response.ConfirmResponse;
import ru.mitenia.autometrica.datalayer.api.response.ProfileResponse;
import ru.mitenia.autometrica.datalayer.api.response.PromocodeResponse;
import ru.mitenia.autometrica.presentationlayer.models.ResultDocs;

import rx.Observable;

public interface UserDP {

    Observable<ProfileResponse> getProfile();

    /**
     * Takes both a path and base64 data, and emits a ProfileResponse rather than Void like
     * uploadDocsPhoto.
     */
    Observable<ProfileResponse> uploadProfilePhoto(String path, String base64Data);

    Observable<Void> uploadDocsPhoto(String path, ResultDocs resultDocs);

    Observable<ConfirmResponse> login(String login, String pass);

    Observable<ConfirmResponse> registration(
            String name,
            String password,
            String email,
            String phone,
            String login,
            String mobileUid,
            String promocode);

    Observable<AuthTokenResponse> registrationConfirm(String code, String regToken);

    Observable<PromocodeResponse> promocodeRegistration(String promocode);

    Observable<Void> remindPass(String login);

    Observable<Void>  changePass(String oldPass, String newPass);

    Observable<Void> sendDeviceToken(String token);

    /**
     * modelId comes before carYear, and both are ints, so swapped arguments still compile.
     */
    Observable<ConfirmResponse> setCar(int modelId, int carYear);

    /**
     * Takes a boxed Boolean, so a null argument compiles here, unlike with a primitive.
     */
    Observable<Void> setShareRanking(Boolean shareRanking);
}
