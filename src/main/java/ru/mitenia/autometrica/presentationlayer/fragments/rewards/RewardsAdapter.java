/*
 * Supplies the item layout and one RewardsVH per inflated row. Binding and click wiring are left
 * to MySimpleBaseAdapter.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.rewards;

import android.view.View;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.fragments.core.MySimpleBaseAdapter;
import ru.mitenia.autometrica.presentationlayer.models.AwardsModel;

public class RewardsAdapter extends MySimpleBaseAdapter<AwardsModel, RewardsVH> {

    @Override
    protected RewardsVH getHolder(View view, OnClickListener<AwardsModel> onClick) {
        return new RewardsVH(view, onClick);
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every view id that RewardsVH binds, and the datasheet's first
        // child must be a RewardItem.
        return R.layout.view_rewards_item;
    }
}
