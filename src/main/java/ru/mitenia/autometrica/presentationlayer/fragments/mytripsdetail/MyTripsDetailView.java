package ru.mitenia.autometrica.presentationlayer.fragments.mytripsdetail;

import com.pelnorix.v2.sdk.server.model.sdk.TrackOriginDictionary;

import java.util.List;

import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseView;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BindType;
import ru.mitenia.autometrica.presentationlayer.models.TripsDetailInfoModel;

/**
 * The view side of the trip detail screen, bound with a TripsDetailInfoModel.
 */
public interface MyTripsDetailView extends BaseView, BindType<TripsDetailInfoModel> {

    /**
     * update legend by new position
     */
    void updateDotsLegend(int position);

    /**
     * confirm the current trip type or choose another one from the dictionary
     */
    void showDictDialog(List<TrackOriginDictionary> dictionaries);

    /**
     * The id of the track shown on this screen.
     */
    String getTrackId();

    /**
     * Marks that the next bind should broadcast the new trip type.
     */
    void confirmTripTypeChanges();
}
