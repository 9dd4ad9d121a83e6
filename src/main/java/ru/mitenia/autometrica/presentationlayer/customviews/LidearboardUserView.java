/*
 * Leaderboard row for one user. ButterKnife binds its child views after inflation, and bind fills
 * them from a user model, a color model and a rating type. Rank and score are shown as whole
 * numbers, the type's label names the score, and the color model supplies the rank badge
 * background and the score icon.
 */
package ru.mitenia.autometrica.presentationlayer.customviews;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.fragments.lidearboard.rating.RatingType;
import ru.mitenia.autometrica.presentationlayer.models.RatingUserColorModel;
import ru.mitenia.autometrica.presentationlayer.models.RatingUserModel;

public class LidearboardUserView extends FrameLayout {

    @BindView(R.id.rating_user_view_image)
    CircleImageView avatar;

    @BindView(R.id.rating_user_view_rating)
    TextView rating;

    @BindView(R.id.rating_user_view_name)
    TextView name;

    @BindView(R.id.rating_user_view_scoring)
    TextView scoring;

    @BindView(R.id.rating_user_view_score)
    TextView score;

    @BindView(R.id.rating_user_view_divider)
    View divider;

    @BindView(R.id.rating_user_view_scoring_image)
    ImageView scoringImage;

    public LidearboardUserView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // bind must not run before this, since it writes through the bound fields.
        ButterKnife.bind(this);
    }

    public void bind(RatingUserModel user, RatingUserColorModel color, boolean notFirst, RatingType type) {
        // Loads the photo resized to the profile avatar size on both sides, never enlarging
        // smaller images, with a placeholder shown while loading.
        Picasso.with(getContext())
                .load(user.photoUrl)
                .resize((int) getResources().getDimension(R.dimen.profile_avatar_size),
                        (int) getResources().getDimension(R.dimen.profile_avatar_size))
                .onlyScaleDown()
                .placeholder(R.drawable.no_photo)
                .into(avatar);

        avatar.setBorderWidth(0);

        // The "##" pattern prints no fraction digits and rounds half-even, so 3.5 shows "4" and
        // 2.5 shows "2".
        rating.setText(new DecimalFormat("##").format(user.rank));
        name.setText(user.name);
        // A null score is shown as "0".
        scoring.setText(new DecimalFormat("##").format(user.score == null ? 0.0 : user.score.doubleValue()));
        score.setText(type.label);
        rating.setBackgroundResource(color.badge);
        scoringImage.setImageResource(color.scoring);

        // Only the first row shows the divider.
        divider.setVisibility(notFirst ? GONE : VISIBLE);
    }
}
