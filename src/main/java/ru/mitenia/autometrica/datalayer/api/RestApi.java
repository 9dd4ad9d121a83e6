/*
 * Declares the Retrofit endpoints of the main mobile service: login, registration with SMS
 * confirmation and promo code, password reset and change, and the region, car, experience and
 * office dictionaries. It also covers the user's car and profile, device info, profile and
 * document photos, driving statistics, awards, results, support messages and the rating
 * leaderboard. Authenticated calls put the token in an AuthToken header, while login,
 * registration, registrationConfirm, promocodeRegistration and remindPass send none and rely on
 * their JSON body. Each method returns an RxJava 1 Observable of ResponseWrapper typed by the
 * endpoint's payload with BaseResponse as the second argument, and the request runs when the
 * Observable is subscribed.
 */
package ru.mitenia.autometrica.datalayer.api;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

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
import ru.mitenia.autometrica.datalayer.api.response.BaseResponse;
import ru.mitenia.autometrica.datalayer.api.response.CarInfoResponse;
import ru.mitenia.autometrica.datalayer.api.response.CommonResponce;
import ru.mitenia.autometrica.datalayer.api.response.ConfirmResponse;
import ru.mitenia.autometrica.datalayer.api.response.DrivingTimeDetailResponse;
import ru.mitenia.autometrica.datalayer.api.response.ExperienceFromRange;
import ru.mitenia.autometrica.datalayer.api.response.MainStatisticResponse;
import ru.mitenia.autometrica.datalayer.api.response.MessagesResponse;
import ru.mitenia.autometrica.datalayer.api.response.MileageDetailResponse;
import ru.mitenia.autometrica.datalayer.api.response.MyAwardsResponse;
import ru.mitenia.autometrica.datalayer.api.response.MyResultsResponse;
import ru.mitenia.autometrica.datalayer.api.response.OfficesResponse;
import ru.mitenia.autometrica.datalayer.api.response.PhoneDetailResponse;
import ru.mitenia.autometrica.datalayer.api.response.ProfileResponse;
import ru.mitenia.autometrica.datalayer.api.response.PromocodeResponse;
import ru.mitenia.autometrica.datalayer.api.response.RegionsInfoResponse;
import ru.mitenia.autometrica.datalayer.api.response.ResponseWrapper;
import ru.mitenia.autometrica.datalayer.api.response.SendMessageRequest;
import ru.mitenia.autometrica.datalayer.api.response.SpeedDetailResponse;
import ru.mitenia.autometrica.datalayer.api.response.WeeklyProgressResponse;
import ru.mitenia.autometrica.datalayer.entity.DrivingDetailResponse;

import rx.Observable;

public interface RestApi {
    String URL_BASE = "https://mobile-backend.example/services/DriveApp/MobileService/";
    /**
     * Adds the api/ segment, so with this as the base, login resolves to
     * .../MobileService/api/Auth/login, while URL_BASE alone lacks that segment. The trailing
     * slash lets Retrofit append the relative paths instead of replacing the last segment.
     */
    String URL_API = URL_BASE + "api/";

    /**
     * There is no auth header: the login and password travel only in the LoginRequest body. The
     * payload is a ConfirmResponse, the same type that registration and setCar return.
     */
    @POST("Auth/login")
    Observable<ResponseWrapper<ConfirmResponse, BaseResponse>> login(@Body LoginRequest loginRequest);

    @GET("dict/regions")
    Observable<ResponseWrapper<RegionsInfoResponse, BaseResponse>> getRegions(@Header("AuthToken") String authToken);

    @POST("Auth/registration")
    Observable<ResponseWrapper<ConfirmResponse, BaseResponse>> registration(@Body RegistrationRequest registrationRequest);

    /**
     * This is the only call here that yields an AuthTokenResponse. It sends the SMS code together
     * with a RegToken, and like registration it has no auth header.
     */
    @POST("User/registrationconfirm")
    Observable<ResponseWrapper<AuthTokenResponse, BaseResponse>> registrationConfirm(@Body RegistrationConfirmRequest registrationConfirmRequest);

    /**
     * Sends the promo code without an auth header. RegistrationRequest also carries a Promo field,
     * so a code can go with registration or through this call.
     */
    @POST("Auth/setpromo")
    Observable<ResponseWrapper<PromocodeResponse, BaseResponse>> promocodeRegistration(@Body PromocodeRequest promocodeRequest);

    @GET("dict/ExperienceFromRange")
    Observable<ResponseWrapper<ExperienceFromRange, BaseResponse>> getExperienceFromRange(@Header("AuthToken") String authToken);

    /**
     * Password reset needs only the login in the body. The payload type is BaseResponse, so there
     * is no endpoint-specific result type.
     */
    @POST("Auth/resetpassword")
    Observable<ResponseWrapper<BaseResponse, BaseResponse>> remindPass(@Body PassRequest passRequest);

    /**
     * Car makes are filtered by region and models by manufacturer, e.g. getCarBrand(token, 5)
     * requests dict/carmanufacturers?regionId=5. setCar then takes a CarModelId and year through
     * SetCarRequest.
     */
    @GET("dict/carmanufacturers")
    Observable<ResponseWrapper<CarInfoResponse, BaseResponse>> getCarBrand(@Header("AuthToken") String authToken,
                                                                           @Query("regionId") int regionId);

    @GET("dict/carmodels")
    Observable<ResponseWrapper<CarInfoResponse, BaseResponse>> getCarModel(@Header("AuthToken") String authToken,
                                                                           @Query("manufacturerId") int manufacturerId);

    @POST("User/SetCar")
    Observable<ResponseWrapper<ConfirmResponse, BaseResponse>> setCar(@Header("AuthToken") String authToken,
                                                                      @Body SetCarRequest setCarRequest);

    @GET("profile/get")
    Observable<ResponseWrapper<ProfileResponse, BaseResponse>> getProfile(@Header("AuthToken") String authToken);

    @POST("User/setmobileinfo")
    Observable<ResponseWrapper<BaseResponse, BaseResponse>> sendDeviceInfo(@Header("AuthToken") String authToken,
                                                                           @Body DeviceInfoRequest deviceInfoRequest);

    /**
     * The profile photo goes as JSON (UploadPhotoRequest with Filename and Data strings) and the
     * answer is a ProfileResponse. uploadDocsPhoto instead sends raw bytes as a RequestBody with
     * the name in a FileName header.
     */
    @POST("User/uploadimage")
    Observable<ResponseWrapper<ProfileResponse, BaseResponse>> uploadProfilePhoto(@Header("AuthToken") String authToken,
                                                                                  @Body UploadPhotoRequest uploadPhotoRequest);

    /**
     * photoType fills the {photoType} segment, which Retrofit URL-encodes, so a value p gives
     * User/UploadDocumentPhoto/p and a "/" inside p stays within one segment.
     */
    @POST("User/UploadDocumentPhoto/{photoType}")
    Observable<ResponseWrapper<BaseResponse, BaseResponse>> uploadDocsPhoto(@Header("AuthToken") String authToken,
                                                                            @Header("FileName") String photoName,
                                                                            @Body RequestBody imageRequest,
                                                                            @Path("photoType") String photoType);

    @GET("statistic/Main")
    Observable<ResponseWrapper<MainStatisticResponse, BaseResponse>> getMainStatistic(@Header("AuthToken") String authKey);

    /**
     * The five Detail endpoints share one shape: timePeriod is a path segment and endPerionTime is
     * the endperiodtime query, both plain strings passed through unchanged. A null endPerionTime
     * makes Retrofit leave that query out.
     */
    @GET("statistic/Detail/Driving/{timeperiod}")
    Observable<ResponseWrapper<DrivingDetailResponse, BaseResponse>> getDrivingStatistic(@Header("AuthToken") String authKey,
                                                                               @Path("timeperiod") String timePeriod,
                                                                               @Query("endperiodtime") String endPerionTime);

    @GET("statistic/Detail/Speed/{timeperiod}")
    Observable<ResponseWrapper<SpeedDetailResponse, BaseResponse>> getSpeedStatistic(@Header("AuthToken") String authKey,
                                                                                       @Path("timeperiod") String timePeriod,
                                                                                       @Query("endperiodtime") String endPerionTime);

    @GET("statistic/Detail/Mileage/{timeperiod}")
    Observable<ResponseWrapper<MileageDetailResponse, BaseResponse>> getMileageStatistic(@Header("AuthToken") String authKey,
                                                                                     @Path("timeperiod") String timePeriod,
                                                                                     @Query("endperiodtime") String endPerionTime);

    @GET("statistic/Detail/Phone/{timeperiod}")
    Observable<ResponseWrapper<PhoneDetailResponse, BaseResponse>> getPhoneStatistic(@Header("AuthToken") String authKey,
                                                                                         @Path("timeperiod") String timePeriod,
                                                                                         @Query("endperiodtime") String endPerionTime);


    @GET("statistic/Detail/DrivingTime/{timeperiod}")
    Observable<ResponseWrapper<DrivingTimeDetailResponse, BaseResponse>> getDrivingTimeStatistic(@Header("AuthToken") String authKey,
                                                                                     @Path("timeperiod") String timePeriod,
                                                                                     @Query("endperiodtime") String endPerionTime);

    /**
     * Weekly progress, awards and results take only the token, with no period parameters.
     */
    @GET("statistic/GetWeeklyProgress")
    Observable<ResponseWrapper<WeeklyProgressResponse, BaseResponse>> getWeeklyProgress(@Header("AuthToken") String authKey);

    @POST("profile/changepassword")
    Observable<ResponseWrapper<BaseResponse, BaseResponse>> changePass(@Header("AuthToken") String authKey,
                                                                       @Body ChangePassRequest changePassRequest);

    @GET("statistic/MyAwards")
    Observable<ResponseWrapper<MyAwardsResponse, BaseResponse>> getMyAwardsStatistic(@Header("AuthToken") String authKey);

    @GET("statistic/myresults")
    Observable<ResponseWrapper<MyResultsResponse, BaseResponse>> getMyResults(@Header("AuthToken") String authKey);

    /**
     * This setter uses GET with the flag as a query. As a boxed Boolean, null drops isShareRanking
     * from the URL, while true gives ?isShareRanking=true.
     */
    @GET("profile/setshareranking")
    Observable<ResponseWrapper<BaseResponse, BaseResponse>> setShareRanking(@Header("AuthToken") String authKey,
                                                                            @Query("isShareRanking") Boolean isShareRanking);

    /**
     * Offices are looked up by a company guid query. getMessages takes an int office id as its
     * {id} path segment, e.g. 7 gives support/getmessages/7.
     */
    @GET("dict/getoffices")
    Observable<ResponseWrapper<OfficesResponse, BaseResponse>> getOffices(@Header("AuthToken") String authKey, @Query("guid") String companyId);

    @GET("support/getmessages/{id}")
    Observable<ResponseWrapper<MessagesResponse, BaseResponse>> getMessages(@Header("AuthToken") String authKey, @Path("id") int officeId);

    /**
     * SendMessageRequest is imported from the response package, not from requests.
     */
    @POST("support/sendmessage")
    Observable<ResponseWrapper<BaseResponse, BaseResponse>> sendMessage(@Header("AuthToken") String authKey, @Body SendMessageRequest sendMessageRequest);

    /**
     * typeRating goes as the RatingType query, e.g. 2 gives
     * Leaderboard/GetTopByRating?RatingType=2.
     */
    @GET("Leaderboard/GetTopByRating")
    Observable<ResponseWrapper<CommonResponce, BaseResponse>> getCommonRating(@Header("AuthToken") String authKey, @Query("RatingType") int typeRating);
}
