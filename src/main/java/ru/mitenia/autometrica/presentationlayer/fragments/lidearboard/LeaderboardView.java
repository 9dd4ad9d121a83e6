/*
 * Lets the leaderboard presenter set the toolbar title resource and mark which page indicator dot
 * is active.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.lidearboard;

import android.support.annotation.StringRes;

import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseView;

public interface LeaderboardView extends BaseView {

    void updateToolbarTitle(@StringRes int titleId);

    void updateDots(int activeIndex);
}
