/*
 * Presenter for the SDK settings screen. Its constructor takes the schedulers provider for the
 * base presenter, three user use cases and an RxPermissions instance, and registers the use cases
 * with the base presenter through addUseCases. Analytics arrives only after construction, set by
 * the members injector that the factory applies.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.sdk_settings;

import com.tbruyelle.rxpermissions.RxPermissions;

import javax.inject.Inject;

import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.usecase.UploadProfilePhotoUseCase;
import ru.mitenia.autometrica.domainlayer.usecase.UserSetShareRankingUseCase;
import ru.mitenia.autometrica.domainlayer.usecase.UserSmallInfoLoadUseCase;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BasePresenter;

public class SdkSettingsPresenter extends BasePresenter<SdkSettingsView> {
    private final UserSmallInfoLoadUseCase infoLoadUseCase;
    private final UserSetShareRankingUseCase setShareRankingUseCase;
    private final UploadProfilePhotoUseCase photoUseCase;
    private final RxPermissions permissions;
    private final String PROFILE_IMAGE_NAME = "profile_image.jpg";

    @Inject
    public SdkSettingsPresenter(SchedulersProvider schedulersProvider,
                                UserSmallInfoLoadUseCase infoLoadUseCase,
                                UserSetShareRankingUseCase setShareRankingUseCase,
                                UploadProfilePhotoUseCase photoUseCase,
                                RxPermissions permissions) {
        // The schedulers provider goes only to the base presenter; this class keeps no field for
        // it.
        super(schedulersProvider);
        this.infoLoadUseCase = infoLoadUseCase;
        this.setShareRankingUseCase = setShareRankingUseCase;
        this.photoUseCase = photoUseCase;
        addUseCases(infoLoadUseCase, setShareRankingUseCase, photoUseCase);
        this.permissions = permissions;
    }

    /**
     * Empty, so this presenter itself sends nothing when the screen opens.
     */
    @Override
    protected void sendAnalyticsOpenScreen() {
    }
}
