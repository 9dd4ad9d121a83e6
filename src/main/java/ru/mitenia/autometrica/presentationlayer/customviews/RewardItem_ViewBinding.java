/*
 * Fills a RewardItem's icon, title and coin value fields from the views with matching ids under
 * source, and nulls them again on unbind.
 */
package ru.mitenia.autometrica.presentationlayer.customviews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.mitenia.autometrica.R;

public class RewardItem_ViewBinding<T extends RewardItem> implements Unbinder {
    protected T target;

    @UiThread
    public RewardItem_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has another class; the quoted name
        // only goes into that message.
        target.rewardIcon = Utils.findRequiredViewAsType(source, R.id.reward_icon_image, "field 'rewardIcon'", ImageView.class);
        target.rewardTitle = Utils.findRequiredViewAsType(source, R.id.reward_title, "field 'rewardTitle'", TextView.class);
        target.rewardCoinsValue = Utils.findRequiredViewAsType(source, R.id.reward_coins_value, "field 'rewardCoinsValue'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Binding objects are single use: once unbind has cleared target, a second call fails
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rewardIcon = null;
        target.rewardTitle = null;
        target.rewardCoinsValue = null;

        this.target = null;
    }
}
