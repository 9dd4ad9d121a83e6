/*
 * Copies main statistics levels into a new MainStatisticInfoModel from either of two sources, the
 * app's own response or the SDK's dashboard info. The overloads differ: only the response version
 * sets a discount, while the dashboard version takes the driving-time level from the time-of-day
 * score and logs each value at debug level first. Both read the source directly, so a null source
 * throws.
 */
package ru.mitenia.autometrica.datalayer.entity.mappers;

import android.util.Log;

import com.pelnorix.v2.sdk.server.model.sdk.DashboardInfo;

import ru.mitenia.autometrica.datalayer.api.response.MainStatisticResponse;
import ru.mitenia.autometrica.presentationlayer.models.MainStatisticInfoModel;

public class StatisticDateMapper {
    public MainStatisticInfoModel convert(MainStatisticResponse response) {
        MainStatisticInfoModel model = new MainStatisticInfoModel();
        model.setDiscount(response.getDiscount());
        model.setDrivingLevel(response.getDrivingLevel());
        model.setDrivingTimeLevel(response.getDrivingTimeLevel());
        model.setMileageLevel(response.getMileageLevel());
        model.setRating(response.getRating());
        model.setSpeedLevel(response.getSpeedLevel());
        model.setPhoneLevel(response.getPhoneLevel());
        return model;
    }

    /**
     * Discount is not set here, so it stays as the MainStatisticInfoModel constructor leaves it.
     */
    public MainStatisticInfoModel convert(DashboardInfo response) {
        MainStatisticInfoModel model = new MainStatisticInfoModel();

        // Logs under the tag "TAG" with each label joined straight to its value, for example
        // "drivingLevel3"; the logging has no effect on the model.
        Log.d("TAG", "drivingLevel" + response.getDrivingLevel());
        Log.d("TAG", "timeOfDayScore" + response.getTimeOfDayScore());
        Log.d("TAG", "mileageLevel" + response.getMileageLevel());
        Log.d("TAG", "rating" + response.getRating());
        Log.d("TAG", "speedLevel" + response.getSpeedLevel());
        Log.d("TAG", "phoneLevel" + response.getPhoneLevel());

        model.setDrivingLevel(response.getDrivingLevel());
        model.setDrivingTimeLevel(response.getTimeOfDayScore());
        model.setMileageLevel(response.getMileageLevel());
        model.setRating(response.getRating());
        model.setSpeedLevel(response.getSpeedLevel());
        model.setPhoneLevel(response.getPhoneLevel());
        return model;
    }
}
