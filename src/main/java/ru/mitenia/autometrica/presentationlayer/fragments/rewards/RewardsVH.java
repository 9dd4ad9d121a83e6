/*
 * Binds one AwardsModel into a list row and toggles that row's detail panel.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.rewards;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.customviews.RewardItem;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseVH;
import ru.mitenia.autometrica.presentationlayer.fragments.core.MySimpleBaseAdapter;
import ru.mitenia.autometrica.presentationlayer.models.AwardsModel;

/**
 * One award: icon (faded while pending), name and description; the info button shows or hides its
 * condition and state, held by the RewardItem of the datasheet.
 */
public class RewardsVH extends BaseVH<AwardsModel> {

    /**
     * Icon opacity for awards not yet received; received awards are drawn at full opacity, 1f.
     */
    private static final float PENDING_ALPHA = 0.3f;

    @BindView(R.id.rewards_title)
    TextView rewardsName;
    @BindView(R.id.rewards_subtitle)
    TextView rewardsExplain;
    @BindView(R.id.rewards_datasheet)
    LinearLayout datasheet;
    @BindView(R.id.rewards_icon)
    ImageView rewardsIcon;

    public RewardsVH(View itemView, MySimpleBaseAdapter.OnClickListener<AwardsModel> onClick) {
        super(itemView, onClick);
    }

    @Override
    public void bind(AwardsModel award) {
        rewardsName.setText(award.getName());
        rewardsExplain.setText(award.getDescription());
        // The icon is set before its drawable is copied into the datasheet below, so the detail
        // panel shows the same image as the row.
        rewardsIcon.setImageResource(award.getImageId());
        rewardsIcon.setAlpha(award.isReceived() ? 1f : PENDING_ALPHA);
        // The cast assumes the datasheet's first child is a RewardItem; any other first child
        // throws ClassCastException. An empty datasheet gives null here, which then fails on the
        // next line.
        RewardItem condition = (RewardItem) datasheet.getChildAt(0);
        condition.setRewardIcon(rewardsIcon.getDrawable());
        condition.setRewardTitle(award.getCondition());
        condition.setRewardCoinsValue(itemView.getContext().getString(
                award.isReceived() ? R.string.rewards_received : R.string.rewards_pending));
        // Rows are recycled, so each bind collapses the panel; otherwise a newly bound award could
        // appear with the previous award's details open.
        datasheet.setVisibility(View.GONE);
    }

    public void showInfo() {
        // Any state other than VISIBLE, including INVISIBLE, opens the panel.
        datasheet.setVisibility(datasheet.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
