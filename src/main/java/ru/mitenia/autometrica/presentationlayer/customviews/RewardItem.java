/*
 * Holds one reward row with an icon, a title and a coin value, and exposes each child view's
 * content through plain getters and setters. The child fields are filled in onFinishInflate, so no
 * accessor may be used before inflation has finished, or it will throw on a null field.
 */
package ru.mitenia.autometrica.presentationlayer.customviews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.mitenia.autometrica.R;

public class RewardItem extends LinearLayout {
    @BindView(R.id.reward_icon_image)
    ImageView rewardIcon;
    @BindView(R.id.reward_title)
    TextView rewardTitle;
    @BindView(R.id.reward_coins_value)
    TextView rewardCoinsValue;

    public RewardItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RewardItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public String getRewardTitle() {
        // toString turns whatever CharSequence was set into a plain String, so any styling is lost
        // on the way back.
        return rewardTitle.getText().toString();
    }

    public void setRewardTitle(CharSequence title) {
        rewardTitle.setText(title);
    }

    public String getRewardCoinsValue() {
        return rewardCoinsValue.getText().toString();
    }

    public void setRewardCoinsValue(CharSequence value) {
        rewardCoinsValue.setText(value);
    }

    public Drawable getRewardIcon() {
        return rewardIcon.getDrawable();
    }

    public void setRewardIcon(Drawable icon) {
        rewardIcon.setImageDrawable(icon);
    }
}
