/*
 * Inflates the row layout once and binds it twice, with different users, colours, boolean flags
 * and rating types. Each pass reads the text views, the divider's visibility, and the resource ids
 * Robolectric records for the drawables that were shown.
 */
package ru.mitenia.autometrica.presentationlayer.customviews;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.fragments.lidearboard.rating.RatingType;
import ru.mitenia.autometrica.presentationlayer.models.RatingUserColorModel;
import ru.mitenia.autometrica.presentationlayer.models.RatingUserModel;

/**
 * A row shows rank and score as whole numbers rounded half to even (no score is 0), the unit of the
 * rating type, the colour's badge and scoring image, and the divider on the first row only.
 */
@RunWith(RobolectricTestRunner.class)
public class LidearboardUserViewTest {

    @Test
    public void rowShowsRoundedRankAndScoreInItsColour() {
        LidearboardUserView row = (LidearboardUserView) LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.view_lidearboard_user, null);

        // 2.5 shows as 2 and 86.5 as 86, both rounded half to even. With DISTANCE, the score view
        // holds only the unit.
        row.bind(new RatingUserModel("Anna", 2.5, 86.5, 40.0, null), RatingUserColorModel.BLUE, true, RatingType.DISTANCE);
        assertEquals("2 Anna 86 км", text(row, R.id.rating_user_view_rating) + " " + text(row, R.id.rating_user_view_name)
                + " " + text(row, R.id.rating_user_view_scoring) + " " + text(row, R.id.rating_user_view_score));
        // The BLUE colour puts this badge behind the rank.
        assertEquals(R.drawable.ic_p_3, shadowOf(row.findViewById(R.id.rating_user_view_rating).getBackground()).getCreatedFromResId());
        // With the flag true the divider is gone; the second bind, with false, shows it.
        assertEquals(View.GONE, row.findViewById(R.id.rating_user_view_divider).getVisibility());

        // 3.5 rounds half to even to 4, and the null value shows as 0.
        row.bind(new RatingUserModel("Boris", 3.5, null, 0.0, null), RatingUserColorModel.GREEN, false, RatingType.RATING);
        assertEquals("4 0", text(row, R.id.rating_user_view_rating) + " " + text(row, R.id.rating_user_view_scoring));
        // GREEN with RATING gives this scoring image.
        assertEquals(R.drawable.ic_r_2, shadowOf(((ImageView) row.findViewById(R.id.rating_user_view_scoring_image))
                .getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, row.findViewById(R.id.rating_user_view_divider).getVisibility());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
