/*
 * Looks up the holder's header, share hint and list by id in the inflated page and assigns them to
 * its fields. unbind calls the base unbind, then sets the three fields back to null.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.lidearboard.rating;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.customviews.LidearboardHeaderView;
import ru.mitenia.autometrica.presentationlayer.fragments.lidearboard.BaseMainVH_ViewBinding;

public class RatingVH_ViewBinding<T extends RatingVH> extends BaseMainVH_ViewBinding<T> {
  @UiThread
  public RatingVH_ViewBinding(T target, View source) {
    super(target, source);

    // A required lookup throws if the view is missing or has a different type, and the message
    // names the field.
    target.header = Utils.findRequiredViewAsType(source, R.id.leaderboard_header, "field 'header'", LidearboardHeaderView.class);
    target.shareHint = Utils.findRequiredView(source, R.id.leaderboard_share_hint, "field 'shareHint'");
    target.list = Utils.findRequiredViewAsType(source, R.id.leaderboard_list, "field 'list'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    // The views are dropped so that the holder no longer holds them after unbind.
    target.header = null;
    target.shareHint = null;
    target.list = null;
  }
}
