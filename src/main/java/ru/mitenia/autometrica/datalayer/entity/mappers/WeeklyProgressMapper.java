/*
 * Wraps the weekly progress value of a WeeklyProgressResponse in a WeeklyProgressModel, returning
 * null for a null response. Dagger builds it through the empty @Inject constructor.
 */
package ru.mitenia.autometrica.datalayer.entity.mappers;

import javax.inject.Inject;

import ru.mitenia.autometrica.datalayer.api.response.WeeklyProgressResponse;
import ru.mitenia.autometrica.presentationlayer.models.WeeklyProgressModel;

public class WeeklyProgressMapper {
    @Inject
    public WeeklyProgressMapper() {

    }

    public WeeklyProgressModel convert(WeeklyProgressResponse response) {
        if (response == null)
            return null;

        final WeeklyProgressModel model = new WeeklyProgressModel();
        model.setWeeklyProgress(response.getWeeklyProgress());
        return model;
    }


}
