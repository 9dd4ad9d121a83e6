/*
 * Its constructor takes the holder's own presenter and attaches the holder as its view. setType
 * stores the rating type and starts a load, and bind renders the loaded model. bind reads the
 * stored type to format the header and rows, so the type must be set before results arrive. The
 * adapter does this on every bind.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.lidearboard.rating;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.customviews.LidearboardHeaderView;
import ru.mitenia.autometrica.presentationlayer.customviews.LidearboardUserView;
import ru.mitenia.autometrica.presentationlayer.fragments.lidearboard.BaseMainVH;
import ru.mitenia.autometrica.presentationlayer.models.LeaderboardModel;
import ru.mitenia.autometrica.presentationlayer.models.RatingUserModel;
import ru.mitenia.autometrica.presentationlayer.resolution.ThrowableResolver;
import ru.mitenia.autometrica.presentationlayer.resolution.UIResolver;

/**
 * A leaderboard page: the current user in the header, the hint when the user's results are not
 * shared, and a row per ranked user.
 */
public class RatingVH extends BaseMainVH<RatingPresenter> implements RatingView {

    @BindView(R.id.leaderboard_header)
    LidearboardHeaderView header;
    @BindView(R.id.leaderboard_share_hint)
    View shareHint;
    @BindView(R.id.leaderboard_list)
    LinearLayout list;

    /**
     * Null until setType is first called; bind passes it to the header and to each row.
     */
    private RatingType type;

    public RatingVH(View itemView, UIResolver uiResolver, ThrowableResolver throwableResolver, RatingPresenter presenter) {
        super(itemView, uiResolver, throwableResolver);
        this.presenter = presenter;
        // The holder attaches once here, for its whole life, so setType can call load immediately,
        // recycled holders included.
        presenter.attachView(this);
    }

    public void setType(RatingType type) {
        this.type = type;
        // The type is stored before the load starts, so the bind that the result triggers formats
        // with that same type.
        presenter.load(type);
    }

    @Override
    public void bind(LeaderboardModel model) {
        header.bind(model.rating.currentUser, type);
        // The hint appears only when isShareRanking is false.
        shareHint.setVisibility(model.isShareRanking ? View.GONE : View.VISIBLE);
        // Rows are rebuilt on every bind. Without this clear, a reload would append a second copy
        // of the list.
        list.removeAllViews();
        for (int i = 0; i < model.rating.topList.size(); i++) {
            RatingUserModel user = model.rating.topList.get(i);
            // Each row is inflated against the list for its layout params but not attached yet
            // (false), so that addView can add it exactly once.
            LidearboardUserView row = (LidearboardUserView) LayoutInflater.from(list.getContext())
                    .inflate(R.layout.view_lidearboard_user, list, false);
            list.addView(row);
            // The third argument is false only for the first row: with three users the flags are
            // false, true, true.
            row.bind(user, user.color, i != 0, type);
        }
    }
}
