/*
 * Screen operations for the paged trip list beyond BaseView: a scroll-driven Observable bounded by
 * maxPage, binding rows with an add-to-end flag, and refreshing views.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.mytrips;

import java.util.List;

import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseView;
import ru.mitenia.autometrica.presentationlayer.models.TripsModel;

import rx.Observable;

public interface MyTripsView extends BaseView {
    Observable<Integer> getScrollObs(int maxPage);
    void bind(List<TripsModel> l, boolean isAddToEnd);
    void updateViews();
}
