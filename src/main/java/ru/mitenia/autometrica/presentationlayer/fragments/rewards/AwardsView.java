package ru.mitenia.autometrica.presentationlayer.fragments.rewards;

import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseView;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BindType;
import ru.mitenia.autometrica.presentationlayer.models.AwardsModelWrapper;

/**
 * Shows the user's awards: the received ones on the road, every award in the list.
 */
public interface AwardsView extends BaseView, BindType<AwardsModelWrapper> {
}
