/*
 * Contract a rewards list item implements: bind one reward, flagged whether it is last, then
 * refresh its views.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.rewards;

import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseView;
import ru.mitenia.autometrica.presentationlayer.models.RewardsModel;

public interface RewardsView extends BaseView {

    void bind(RewardsModel model, boolean isLast);

    void updateViews();
}
