/*
 * A FrameLayout that wraps a RatingBar bound by Butter Knife once inflation finishes. bindTo sets
 * the bar's maximum and its rating, show and hide run alpha animations, and hasHide ties the
 * view's visibility to them.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.mytripsdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.mitenia.autometrica.R;

public class RatingLayout extends FrameLayout {
    @BindView(R.id.rating_view_bar)
    RatingBar bar;

    private boolean hasHide;

    public RatingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding waits for onFinishInflate, so the bar child exists; bindTo called before that
        // would find bar null.
        ButterKnife.bind(this);
    }


    public void bindTo(int total, float score) {
        this.bar.setMax(total);
        this.bar.setRating(score);
    }

    public void show() {
        startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.alpha_show));
        this.hasHide = false;
    }

    public void hide() {
        startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.alpha_hide));
        this.hasHide = true;
    }

    @Override
    protected void onAnimationStart() {
        super.onAnimationStart();
        // A show makes the view visible as its animation starts, so the fade-in can be seen.
        if (!this.hasHide) setVisibility(View.VISIBLE);
    }

    @Override
    protected void onAnimationEnd() {
        super.onAnimationEnd();
        // A hide sets GONE only when its animation ends, so the fade-out plays fully before the
        // layout collapses.
        if (this.hasHide) setVisibility(View.GONE);
    }
}
