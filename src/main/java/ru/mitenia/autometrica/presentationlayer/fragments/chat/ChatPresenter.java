/*
 * Presenter for the chat screen. While a view is attached, it listens on the bus for snackbar
 * visibility and passes each value to updateInputField. A load asks for up to MAX_COUNT messages
 * after the id of the view's last message. When the result arrives, only messages newer than the
 * view's last message at that moment are added. Each send use case gets a
 * ChatSendMessageSubscriber with loadNewMessages as its callback. Image sources are chosen through
 * the view's dialog, and the camera waits for a permission request.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.chat;

import android.Manifest;

import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.briritec.rxbus.Bus;

import ru.mitenia.autometrica.datalayer.eventbus.QueriesBus;
import ru.mitenia.autometrica.datalayer.subscriber.ViewSubscriber;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.usecase.ChatLoadFileUseCase;
import ru.mitenia.autometrica.domainlayer.usecase.ChatLoadImageUseCase;
import ru.mitenia.autometrica.domainlayer.usecase.ChatLoadNewMessageUserCase;
import ru.mitenia.autometrica.domainlayer.usecase.ChatSendTextUseCase;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BasePresenter;
import ru.mitenia.autometrica.presentationlayer.models.ChatMessage;

import rx.Observer;
import rx.Subscription;

/**
 * Drives the chat: loads the posts after the last shown one, sends text, images and documents
 * (each send reloads the new posts), picks the image source and follows the drive panel's
 * snackbar with the input row.
 */
public class ChatPresenter extends BasePresenter<ChatView> {

    /**
     * Most posts asked for in one load.
     */
    private static final int MAX_COUNT = 100;

    /**
     * Field-injected after construction, so bus is null inside the constructor; its first use is
     * in onViewAttached.
     */
    @Inject
    Bus bus;

    private final ChatSendTextUseCase sendTextUseCase;
    private final ChatLoadNewMessageUserCase loadNewMessageUseCase;
    private final ChatLoadImageUseCase loadImageUseCase;
    private final ChatLoadFileUseCase loadFileUseCase;
    private final RxPermissions permissions;
    /**
     * Set in onViewAttached and ended in onViewDetached, so a detach needs an earlier attach.
     */
    private Subscription snackbarSubscription;

    @Inject
    public ChatPresenter(SchedulersProvider schedulersProvider,
                         ChatSendTextUseCase sendTextUseCase,
                         ChatLoadNewMessageUserCase loadNewMessageUseCase,
                         ChatLoadImageUseCase loadImageUseCase,
                         ChatLoadFileUseCase loadFileUseCase,
                         RxPermissions permissions) {
        super(schedulersProvider);
        this.sendTextUseCase = sendTextUseCase;
        this.loadNewMessageUseCase = loadNewMessageUseCase;
        this.loadImageUseCase = loadImageUseCase;
        this.loadFileUseCase = loadFileUseCase;
        this.permissions = permissions;
        // All four use cases are registered with BasePresenter.
        addUseCases(sendTextUseCase, loadNewMessageUseCase, loadImageUseCase, loadFileUseCase);
    }

    @Override
    protected void sendAnalyticsOpenScreen() {
        analytics.openChat();
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        // A new subscription is made on each attach and kept so detach can end it.
        snackbarSubscription = bus.subscribe(QueriesBus.CHAT_SNACKBAR_VISIBILITY, new Observer<Boolean>() {
            @Override
            public void onCompleted() {
            }

            // An error ends this bus stream with no report; input row updates then stop until the
            // next attach subscribes again.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Boolean visible) {
                view().updateInputField(visible);
            }
        });
    }

    @Override
    public void onViewDetached() {
        // After this, the bus no longer calls updateInputField on a view that is leaving.
        snackbarSubscription.unsubscribe();
        super.onViewDetached();
    }

    public void loadNewMessages() {
        // With an empty chat, last is null and 0 is sent as the last id. Example: if the last
        // shown id is 42, the request asks for at most 100 messages after 42.
        ChatMessage last = view().getLastMessage();
        loadNewMessageUseCase.setLastId(last == null ? 0 : last.getId())
                .setMaxCount(MAX_COUNT)
                .execute(new ViewSubscriber<ChatView, List<ChatMessage>>(view()) {
                    @Override
                    public void onNext(List<ChatMessage> messages) {
                        addNewMessages(messages);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Load failures go to the view's shared error handling.
                        view().handleError(e);
                    }
                });
    }

    /**
     * Two loads may overlap (a resume and a finished send): only posts after the last shown one
     * are added.
     */
    private void addNewMessages(List<ChatMessage> messages) {
        // Reads the last message again when the result arrives, not the one used for the request.
        // Example: the view ends at 45 and the result holds 43 to 47, so only 46 and 47 are added.
        ChatMessage last = view().getLastMessage();
        List<ChatMessage> fresh = new ArrayList<>(messages.size());
        for (ChatMessage message : messages) {
            // Strict greater-than drops the last shown message and older ones; the list order is
            // kept.
            if (last == null || message.getId() > last.getId()) {
                fresh.add(message);
            }
        }
        // An empty result, or one with only old messages, leaves the view untouched.
        if (!fresh.isEmpty()) {
            view().addMessages(fresh);
        }
    }

    public void sendText(String text) {
        // Passing loadNewMessages lets the subscriber trigger a reload, so a sent message shows up
        // through the normal load path.
        sendTextUseCase.setText(text).execute(new ChatSendMessageSubscriber(view(), this::loadNewMessages));
    }

    public void sendImage(String path) {
        loadImageUseCase.setPath(path).execute(new ChatSendMessageSubscriber(view(), this::loadNewMessages));
    }

    public void sendFile(String path) {
        loadFileUseCase.setPath(path).execute(new ChatSendMessageSubscriber(view(), this::loadNewMessages));
    }

    public void clickUpload() {
        view().showSelectingDialog();
    }

    /**
     * The camera opens only once its permission is granted.
     */
    public void clickTakePhoto() {
        // The answer arrives later and the view may have detached by then, hence the null check. A
        // denied permission does nothing.
        permissions.request(Manifest.permission.CAMERA).subscribe(granted -> {
            if (granted && view() != null) {
                view().openCamera();
            }
        });
    }

    public void clickOpenGallery() {
        view().openGallery();
    }

    public void clickCancelChooseImageDialog() {
        view().hideSelectingDialog();
    }

    /**
     * The error dialog only informs; closing it leaves the chat as it is.
     */
    public void onErrorCancel() {
    }
}
