/*
 * Maps a ProfileResponse to a UserInfoModel by copying each field unchanged, and returns null for
 * a null response. The empty @Inject constructor lets Dagger build it without dependencies.
 */
package ru.mitenia.autometrica.datalayer.entity.mappers;

import javax.inject.Inject;

import ru.mitenia.autometrica.datalayer.api.response.ProfileResponse;
import ru.mitenia.autometrica.presentationlayer.models.UserInfoModel;

public class UserProfileMapper {
    @Inject
    public UserProfileMapper() {

    }

    public UserInfoModel convert(ProfileResponse response) {
        if (response == null)
            return null;

        final UserInfoModel model = new UserInfoModel();
        model.setName(response.getFirstName());
        model.setSurname(response.getSurname());
        model.setAvatarUrl(response.getProfilePhotoUrl());
        model.setBirthDate(response.getBirthDate());
        model.setEmail(response.getEmail());
        model.setCarYear(response.getCarYear());
        model.setCarModel(response.getCarModel());
        model.setPhone(response.getPhone());
        model.setRegion(response.getRegion());
        // The response's getExp value becomes the model's experience-from field.
        model.setExperienceFrom(response.getExp());
        model.setShareRanking(response.getShareRanking());
        // The name is copied exactly as both classes spell it.
        model.setVechileNumber(response.getVechileNumber());
        return model;
    }


}
