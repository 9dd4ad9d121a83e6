/*
 * Header of a leaderboard page that shows a single user through an inner LidearboardUserView.
 * ButterKnife binds that view once inflation is finished.
 */
package ru.mitenia.autometrica.presentationlayer.customviews;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.fragments.lidearboard.rating.RatingType;
import ru.mitenia.autometrica.presentationlayer.models.RatingUserColorModel;
import ru.mitenia.autometrica.presentationlayer.models.RatingUserModel;

/**
 * The current user above a leaderboard page, in the first colour; ranked rows start from the second.
 */
public class LidearboardHeaderView extends LinearLayout {

    @BindView(R.id.rating_user_view)
    LidearboardUserView lidearboardUserView;

    /**
     * This is the only constructor, and it takes XML attributes, so the view is built by
     * inflation, which is also what triggers onFinishInflate.
     */
    public LidearboardHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Until this runs, lidearboardUserView is null, so bind must not be called before
        // inflation completes.
        ButterKnife.bind(this);
    }

    public void bind(RatingUserModel user, RatingType type) {
        // Always passes the purple colour model and false; only the user and the rating type
        // change between calls.
        lidearboardUserView.bind(user, RatingUserColorModel.PURPLE, false, type);
    }
}
