/*
 * Runs chat operations against ChatRestApi, authenticated with the chat token rather than the main
 * session token. These cover loading posts, posting text and sending media. Media goes in two
 * steps: uploadImage or uploadFile returns an id, which postImage or postFile then posts. Every
 * call is composed with DPUtils.handleAnswer, so failures arrive as domain exceptions.
 */
package ru.mitenia.autometrica.datalayer.providers;

import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import ru.mitenia.autometrica.datalayer.api.ChatRestApi;
import ru.mitenia.autometrica.datalayer.api.requests.AcknowledgePostsRequest;
import ru.mitenia.autometrica.datalayer.api.requests.ChatPostFileRequest;
import ru.mitenia.autometrica.datalayer.api.requests.DeviceIdRequest;
import ru.mitenia.autometrica.datalayer.api.requests.PostTextRequest;
import ru.mitenia.autometrica.datalayer.api.requests.SendChatMessageRequest;
import ru.mitenia.autometrica.datalayer.api.response.ChatMessageResponse;
import ru.mitenia.autometrica.datalayer.api.response.UploadFileResponse;
import ru.mitenia.autometrica.datalayer.api.response.UploadImageResponse;
import ru.mitenia.autometrica.datalayer.entity.ChatMessageEntity;
import ru.mitenia.autometrica.domainlayer.providers.ChatDP;
import ru.mitenia.autometrica.domainlayer.providers.DPUtils;
import ru.mitenia.autometrica.domainlayer.providers.SessionDP;

import rx.Observable;

public class ChatDPImpl implements ChatDP {
    private final SessionDP sessionDP;
    private final ChatRestApi chatRestApi;
    private final DPUtils dpUtils;

    public ChatDPImpl(SessionDP sessionDP, ChatRestApi chatRestApi, DPUtils dpUtils) {
        this.sessionDP = sessionDP;
        this.chatRestApi = chatRestApi;
        this.dpUtils = dpUtils;
    }

    /**
     * Protected, so a subclass can supply a different token. It is read each time a request is
     * built.
     */
    protected String getToken() {
        return sessionDP.getChatToken();
    }

    @Override
    public Observable<List<ChatMessageEntity>> loadMessagesAfter(long id, int maxCount) {
        return chatRestApi.getPosts(getToken(), id, maxCount)
                .compose(dpUtils.handleAnswer(ChatMessageResponse::getEntities));
    }

    @Override
    public Observable<Void> postText(String text) {
        return chatRestApi.postText(getToken(), new PostTextRequest(text))
                .compose(dpUtils.handleAnswer(value -> null));
    }

    @Override
    public Observable<String> uploadImage(String path) {
        final File file = new File(path);
        // Every upload from this method is declared as image/jpeg, whatever the file's actual
        // content.
        final RequestBody reqFile = RequestBody.create(MediaType.parse("image/jpeg"), file);

        // The server receives only the last path segment as the file name.
        return chatRestApi.uploadImage(getToken(), file.getName(), reqFile)
                .compose(dpUtils.handleAnswer(UploadImageResponse::getImageId));
    }

    @Override
    public Observable<Void> postImage(String imageId) {
        return chatRestApi.postImage(getToken(), new SendChatMessageRequest(imageId))
                .compose(dpUtils.handleAnswer(value -> null));
    }

    @Override
    public Observable<String> uploadFile(String path) {

        final File file = new File(path);
        // The MIME type comes from the path's extension. When there is no extension, or
        // MimeTypeMap knows no type for it, the empty string is passed to MediaType.parse.
        String type = "";
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            if (type == null)
                type = "";
        }
        final RequestBody reqFile = RequestBody.create(MediaType.parse(type), file);

        // Returns the id from UploadFileResponse, which postFile expects as its argument.
        return chatRestApi.uploadFile(getToken(), file.getName(), reqFile)
                .compose(dpUtils.handleAnswer(UploadFileResponse::getId));
    }

    @Override
    public Observable<Void> postFile(String fileId) {
        return chatRestApi.postFile(getToken(), new ChatPostFileRequest(fileId))
                .compose(dpUtils.handleAnswer(value -> null));
    }

    @Override
    public Observable<Void> sendDeviceId(String id) {
        // The request carries the session language along with the device id.
        return chatRestApi.sendDeviceUid(getToken(), new DeviceIdRequest(sessionDP.getLang(), id))
                .compose(dpUtils.handleAnswer(value -> null));

    }

    @Override
    public Observable<Void> setAsRead(List<Long> ids) {
        // Sends the given post ids in a single acknowledge request.
        return chatRestApi.acknowledgePosts(getToken(), new AcknowledgePostsRequest(ids))
                .compose(dpUtils.handleAnswer(value -> null));
    }
}
