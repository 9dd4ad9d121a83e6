/*
 * Supplies the leaderboard's activity-scoped objects: a UIResolver built on the held activity, a
 * ThrowableResolver that wraps it, and the page adapter. The adapter receives the presenter
 * provider rather than a presenter. Under @PerActivity each binding is built at most once per
 * component that carries the scope.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.lidearboard;

import android.app.Activity;
import android.support.annotation.NonNull;

import dagger.Module;
import dagger.Provides;

import javax.inject.Provider;

import ru.mitenia.autometrica.di.PerActivity;
import ru.mitenia.autometrica.presentationlayer.fragments.lidearboard.rating.RatingPresenter;
import ru.mitenia.autometrica.presentationlayer.resolution.ThrowableResolver;
import ru.mitenia.autometrica.presentationlayer.resolution.ThrowableResolverImpl;
import ru.mitenia.autometrica.presentationlayer.resolution.UIResolver;
import ru.mitenia.autometrica.presentationlayer.resolution.UIResolverImpl;

/**
 * The pages report through the activity: they have no fragment of their own.
 */
@Module
public class LeaderboardModule {

    /**
     * This is the activity that the resolvers from this module are bound to. It has to be supplied
     * when the module is created, before any binding is requested.
     */
    private final Activity activity;

    public LeaderboardModule(Activity activity) {
        this.activity = activity;
    }

    @PerActivity
    @Provides
    @NonNull
    UIResolver provideUIResolver() {
        return new UIResolverImpl(null, activity);
    }

    @PerActivity
    @Provides
    @NonNull
    ThrowableResolver provideThrowableResolver(UIResolver resolver) {
        // The resolver arrives from the graph, so within one scope it is the same UIResolver
        // instance that the adapter receives.
        return new ThrowableResolverImpl(resolver);
    }

    @PerActivity
    @Provides
    @NonNull
    LeaderboardAdapter provideAdapter(UIResolver uiResolver, ThrowableResolver throwableResolver,
                                      Provider<RatingPresenter> ratingPresenterProvider) {
        // The provider is passed unresolved; presenters are created later, one per page holder.
        return new LeaderboardAdapter(uiResolver, throwableResolver, ratingPresenterProvider);
    }
}
