/*
 * Uploads a profile photo. The file at the stored path is converted to Base64 and sent, together
 * with the path, to the user source. The response is mapped to a user info model. setPath must be
 * called before the observable is built.
 */
package ru.mitenia.autometrica.domainlayer.usecase;

import javax.inject.Inject;

import ru.mitenia.autometrica.datalayer.entity.mappers.UserProfileMapper;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.providers.UserDP;
import ru.mitenia.autometrica.domainlayer.usecase.core.LoadUseCase;
import ru.mitenia.autometrica.presentationlayer.models.UserInfoModel;
import ru.mitenia.autometrica.presentationlayer.utils.PhotoUtils;

import rx.Observable;

public class UploadProfilePhotoUseCase extends LoadUseCase<UserInfoModel> {

    private UserDP userDP;
    private UserProfileMapper userProfileMapper;
    private String path;

    @Inject
    public UploadProfilePhotoUseCase(SchedulersProvider schedulersProvider, UserDP userDP, UserProfileMapper userProfileMapper) {
        super(schedulersProvider);
        this.userProfileMapper = userProfileMapper;
        this.userDP = userDP;
    }


    @Override
    protected Observable<UserInfoModel> buildUseCaseObservable() {
        // The Base64 conversion runs here, while the observable is being built, not on
        // subscription, because Observable.just receives a value that is already computed.
        return Observable.just(PhotoUtils.convertToBase64(path))
                .flatMap(base64 -> userDP.uploadProfilePhoto(path, base64)
                        .map(userProfileMapper::convert));
    }


    public UploadProfilePhotoUseCase setPath(String path) {
        this.path = path;
        return this;
    }
}
