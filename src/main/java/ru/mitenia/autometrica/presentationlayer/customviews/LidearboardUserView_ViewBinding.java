/*
 * Binds the seven child views that a LidearboardUserView reads into its fields, looking each one
 * up by id under the given source view, and clears them again on unbind. The constructor must run
 * before the target touches any of those fields. Unbind may run only once per binding object,
 * because a second call finds target already null and throws.
 */
package ru.mitenia.autometrica.presentationlayer.customviews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.mitenia.autometrica.R;

public class LidearboardUserView_ViewBinding<T extends LidearboardUserView> implements Unbinder {
  protected T target;

  @UiThread
  public LidearboardUserView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another class; the
    // quoted field name is used only in that error message.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.rating_user_view_image, "field 'avatar'", CircleImageView.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating_user_view_rating, "field 'rating'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.rating_user_view_name, "field 'name'", TextView.class);
    target.scoringImage = Utils.findRequiredViewAsType(source, R.id.rating_user_view_scoring_image, "field 'scoringImage'", ImageView.class);
    target.scoring = Utils.findRequiredViewAsType(source, R.id.rating_user_view_scoring, "field 'scoring'", TextView.class);
    // The divider is kept as a plain View, so no type check or cast happens for it.
    target.divider = Utils.findRequiredView(source, R.id.rating_user_view_divider, "field 'divider'");
    target.score = Utils.findRequiredViewAsType(source, R.id.rating_user_view_score, "field 'score'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatar = null;
    target.rating = null;
    target.name = null;
    target.scoringImage = null;
    target.scoring = null;
    target.divider = null;
    target.score = null;

    this.target = null;
  }
}
