/*
 * View contract for the office screen. It extends BaseView and BindType over the office list, and
 * adds showMyPossition for a latitude and longitude pair.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.office;

import java.util.List;

import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseView;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BindType;
import ru.mitenia.autometrica.presentationlayer.models.OfficeModel;

public interface OfficeView extends BaseView,  BindType<List<OfficeModel>> {
    void showMyPossition(float lat, float lon);
}
