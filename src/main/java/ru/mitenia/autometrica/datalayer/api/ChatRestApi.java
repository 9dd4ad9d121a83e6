/*
 * Declares the Retrofit endpoints for the chat backend: reading posts page by page, posting text,
 * image and document messages, acknowledging posts, registering the device id, and uploading image
 * and document bytes. Every call sends the auth string in an AuthKey header, unlike RestApi, which
 * uses AuthToken. Each returns an RxJava 1 Observable of ResponseWrapper whose first type argument
 * varies by endpoint while the second is always BaseResponse. Post calls send only a small JSON
 * body, while file bytes go through the upload endpoints as an OkHttp RequestBody with the name in
 * a FileName header.
 */
package ru.mitenia.autometrica.datalayer.api;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import ru.mitenia.autometrica.datalayer.api.requests.AcknowledgePostsRequest;
import ru.mitenia.autometrica.datalayer.api.requests.ChatPostFileRequest;
import ru.mitenia.autometrica.datalayer.api.requests.DeviceIdRequest;
import ru.mitenia.autometrica.datalayer.api.requests.PostTextRequest;
import ru.mitenia.autometrica.datalayer.api.requests.SendChatMessageRequest;
import ru.mitenia.autometrica.datalayer.api.response.BaseResponse;
import ru.mitenia.autometrica.datalayer.api.response.ChatMessageResponse;
import ru.mitenia.autometrica.datalayer.api.response.ResponseWrapper;
import ru.mitenia.autometrica.datalayer.api.response.UploadFileResponse;
import ru.mitenia.autometrica.datalayer.api.response.UploadImageResponse;

import rx.Observable;

public interface ChatRestApi {
    String URL_BASE = "https://mobile-backend.example/shc/";
    /**
     * Same as URL_BASE here. The paths below have no leading slash, so with a base ending in "/"
     * they are appended, e.g. .../shc/mobile_app/post_text.
     */
    String URL_API = URL_BASE;

    /**
     * Paging by query: getPosts(key, 120, 20) requests
     * mobile_app/get_next_posts?After=120&Take=20. Both are primitives, so both parameters are
     * always sent.
     */
    @GET("mobile_app/get_next_posts")
    Observable<ResponseWrapper<ChatMessageResponse, BaseResponse>> getPosts(@Header("AuthKey") String authToken, @Query("After") long after, @Query("Take") int take);

    @POST("mobile_app/post_text")
    Observable<ResponseWrapper<BaseResponse, BaseResponse>> postText(@Header("AuthKey") String authToken, @Body PostTextRequest postTextRequest);

    @POST("mobile_app/post_image")
    Observable<ResponseWrapper<BaseResponse, BaseResponse>> postImage(@Header("AuthKey") String authToken, @Body SendChatMessageRequest postImageRequest);

    @POST("mobile_app/post_document")
    Observable<ResponseWrapper<BaseResponse, BaseResponse>> postFile(@Header("AuthKey") String authToken, @Body ChatPostFileRequest request);

    @POST("mobile_app/set_mobile_info")
    Observable<ResponseWrapper<BaseResponse, BaseResponse>> sendDeviceUid(@Header("AuthKey") String authToken, @Body DeviceIdRequest deviceIdRequest);

    /**
     * Raw bytes go in the body and the name goes in the FileName header. The typed response
     * differs from uploadFile, and postImage and postFile send only a token string, never bytes.
     */
    @POST("upload/upload_image")
    Observable<ResponseWrapper<UploadImageResponse, BaseResponse>> uploadImage(@Header("AuthKey") String authToken, @Header("FileName") String fileName, @Body RequestBody fileBody);

    @POST("upload/upload_document")
    Observable<ResponseWrapper<UploadFileResponse, BaseResponse>> uploadFile(@Header("AuthKey") String authToken, @Header("FileName") String fileName, @Body RequestBody fileBody);

    @POST("mobile_app/acknowledge_posts")
    Observable<ResponseWrapper<BaseResponse, BaseResponse>> acknowledgePosts(@Header("AuthKey") String authToken, @Body AcknowledgePostsRequest acknowledgePostsRequest);

}
