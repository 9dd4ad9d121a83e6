/*
 * Drives a RecyclerView of leaderboard pages whose number and order follow RatingType's constants.
 * Each new holder inflates the page layout and receives the shared resolvers plus a presenter
 * taken from the provider at that moment. Binding a position only sets the holder's rating type,
 * and RatingVH.setType then starts that page's load.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.lidearboard;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import javax.inject.Provider;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.fragments.lidearboard.rating.RatingPresenter;
import ru.mitenia.autometrica.presentationlayer.fragments.lidearboard.rating.RatingType;
import ru.mitenia.autometrica.presentationlayer.fragments.lidearboard.rating.RatingVH;
import ru.mitenia.autometrica.presentationlayer.resolution.ThrowableResolver;
import ru.mitenia.autometrica.presentationlayer.resolution.UIResolver;

/**
 * One page per RatingType, each with a presenter of its own.
 */
public class LeaderboardAdapter extends RecyclerView.Adapter<RatingVH> {

    private final UIResolver uiResolver;
    private final ThrowableResolver throwableResolver;
    /**
     * Kept as a provider so each created holder can ask it for a presenter of its own.
     */
    private final Provider<RatingPresenter> ratingPresenterProvider;

    public LeaderboardAdapter(UIResolver uiResolver, ThrowableResolver throwableResolver,
                              Provider<RatingPresenter> ratingPresenterProvider) {
        this.uiResolver = uiResolver;
        this.throwableResolver = throwableResolver;
        this.ratingPresenterProvider = ratingPresenterProvider;
    }

    @Override
    public RatingVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // The provider is asked once per created holder, not per bind, so a recycled holder keeps
        // its presenter and only its type changes.
        return new RatingVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_leaderboard_page, parent, false),
                uiResolver, throwableResolver, ratingPresenterProvider.get());
    }

    @Override
    public void onBindViewHolder(RatingVH holder, int position) {
        // The position is used as the enum ordinal: 0 is RATING and 1 is DISTANCE. Every rebind
        // starts a new load for that type.
        holder.setType(RatingType.values()[position]);
    }

    @Override
    public int getItemCount() {
        // One page per constant, so with the two constants declared there are two pages, and a new
        // constant adds a page.
        return RatingType.values().length;
    }
}
