/*
 * Loads the user profile through UserDP and converts each response into a UserInfoModel with
 * UserProfileMapper. It takes no input, so nothing needs setting before the observable is built.
 */
package ru.mitenia.autometrica.domainlayer.usecase;

import javax.inject.Inject;

import ru.mitenia.autometrica.datalayer.entity.mappers.UserProfileMapper;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.providers.UserDP;
import ru.mitenia.autometrica.domainlayer.usecase.core.LoadUseCase;
import ru.mitenia.autometrica.presentationlayer.models.UserInfoModel;

import rx.Observable;

public class UserSmallInfoLoadUseCase extends LoadUseCase<UserInfoModel> {
    private UserDP userDP;
    private UserProfileMapper userProfileMapper;


    @Inject
    public UserSmallInfoLoadUseCase(SchedulersProvider schedulersProvider, UserDP userDP, UserProfileMapper userProfileMapper) {
        super(schedulersProvider);
        this.userDP = userDP;
        this.userProfileMapper = userProfileMapper;
    }


    @Override
    protected Observable<UserInfoModel> buildUseCaseObservable() {
        // map applies the mapper to every emitted profile. An exception thrown in convert ends the
        // stream with onError instead of emitting a value.
        return userDP.getProfile().map(response -> userProfileMapper.convert(response));
    }
}
