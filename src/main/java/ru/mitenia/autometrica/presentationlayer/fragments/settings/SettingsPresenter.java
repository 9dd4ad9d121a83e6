/*
 * Fills the settings view with the user's name, email, formatted phone, avatar and share-ranking
 * switch, then drives the profile-photo flow and sends the ranking choice. The flow runs in order:
 * a photo click opens a chooser dialog with a fixed file name, the camera or gallery is opened
 * with a path the view supplies, and uploadImage sends that path and shows the returned avatar
 * URL. All three use cases are given to BasePresenter through addUseCases, and every callback
 * writes to the view through view().
 */
package ru.mitenia.autometrica.presentationlayer.fragments.settings;

import android.Manifest;

import com.tbruyelle.rxpermissions.RxPermissions;

import javax.inject.Inject;

import ru.mitenia.autometrica.datalayer.subscriber.LoadSubscriber;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.usecase.UploadProfilePhotoUseCase;
import ru.mitenia.autometrica.domainlayer.usecase.UserSetShareRankingUseCase;
import ru.mitenia.autometrica.domainlayer.usecase.UserSmallInfoLoadUseCase;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BasePresenter;
import ru.mitenia.autometrica.presentationlayer.models.UserInfoModel;

/**
 * Shows the profile, uploads a new profile photo and sends the share-ranking choice.
 */
public class SettingsPresenter extends BasePresenter<SettingsView> {
    /**
     * Only the three use cases go to addUseCases; the permissions helper and the formatter are
     * simply kept, for clickTakePhoto and getProfileSettings.
     */
    private final UserSmallInfoLoadUseCase infoLoadUseCase;
    private final UserSetShareRankingUseCase setShareRankingUseCase;
    private final UploadProfilePhotoUseCase photoUseCase;
    private final RxPermissions permissions;
    private final SettingsTextFormatter textFormatter;
    /**
     * The picture's file name; PhotoUtils puts it in its temp directory.
     */
    private final String PROFILE_IMAGE_NAME = "profile_image.jpg";

    @Inject
    public SettingsPresenter(SchedulersProvider schedulersProvider,
                             UserSmallInfoLoadUseCase infoLoadUseCase,
                             UserSetShareRankingUseCase setShareRankingUseCase,
                             UploadProfilePhotoUseCase photoUseCase,
                             RxPermissions permissions,
                             SettingsTextFormatter textFormatter) {
        super(schedulersProvider);
        this.infoLoadUseCase = infoLoadUseCase;
        this.setShareRankingUseCase = setShareRankingUseCase;
        this.photoUseCase = photoUseCase;
        addUseCases(infoLoadUseCase, setShareRankingUseCase, photoUseCase);
        this.permissions = permissions;
        this.textFormatter = textFormatter;
    }

    @Override
    protected void sendAnalyticsOpenScreen() {
        // analytics is an inherited field filled by field injection after the constructor has run,
        // so this method must not be called from the constructor.
        analytics.openSettings();
    }

    /**
     * The switch listener is attached after the stored choice is shown, so showing it sends
     * nothing.
     */
    public void getProfileSettings() {
        // The subscriber gets the view current at this call, while onNext calls view() again for
        // each setter.
        infoLoadUseCase.execute(new LoadSubscriber<SettingsView, UserInfoModel>(view()) {
            @Override
            public void onNext(UserInfoModel model) {
                view().setName(model.getName());
                view().setEmail(model.getEmail());
                // Of all the profile fields, only the phone goes through the formatter; name,
                // email and avatar URL are shown as received.
                view().setPhone(textFormatter.format(model.getPhone()));
                view().setAvatar(model.getAvatarUrl());
                view().setShareRanking(model.getShareRanking());
                view().setSwitchRankingListener();
            }
        });
    }

    /**
     * The error dialog only informs; closing it leaves the screen as it is.
     */
    public void onErrorCancel() {
    }

    public void clickPhotoProfile() {
        // The view is given only the file name; the full path that reaches clickTakePhoto or
        // clickOpenGallery comes from the caller.
        view().showSelectingDialog(PROFILE_IMAGE_NAME);
    }

    /**
     * The camera opens only once its permission is granted.
     */
    public void clickTakePhoto(String path) {
        // The permission answer arrives asynchronously and the view may be detached by then, hence
        // the null check; a refusal does nothing.
        permissions.request(Manifest.permission.CAMERA).subscribe(granted -> {
            if (granted && view() != null) {
                view().openCamera(path);
            }
        });
    }

    public void clickOpenGallery(String path) {
        // Unlike the camera path, no permission is requested before the gallery opens.
        view().openGallery(path);
    }

    public void clickCancelChooseImageDialog() {
        view().hideSelectingDialog();
    }

    public void uploadImage(String path) {
        // setPath is chained before execute so the use case sends this path; the answer's avatar
        // URL replaces the shown image.
        photoUseCase.setPath(path).execute(new LoadSubscriber<SettingsView, UserInfoModel>(view()) {
            @Override
            public void onNext(UserInfoModel model) {
                view().imageLoaded(model.getAvatarUrl());
            }
        });
    }

    public void sendShareRanking(boolean share) {
        // The result type is Void and onNext is not overridden, so a successful call changes
        // nothing on screen.
        setShareRankingUseCase.setShareRanking(share).execute(new LoadSubscriber<SettingsView, Void>(view()));
    }
}
