/*
 * Declares the dependency graph for the statistic info screen, which Dagger implements. Context
 * and other shared bindings come from AppComponent. The resolvers, mappers and formatter come from
 * the nested module. inject then fills the fragment's injected members. The module keeps the
 * Activity it is given, so each screen instance needs its own module and component.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.statisticinfo;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import dagger.Component;
import dagger.Module;
import dagger.Provides;

import ru.mitenia.autometrica.datalayer.entity.mappers.StatisticDateMapper;
import ru.mitenia.autometrica.datalayer.entity.mappers.TripsMapper;
import ru.mitenia.autometrica.di.AppComponent;
import ru.mitenia.autometrica.di.PerActivity;
import ru.mitenia.autometrica.presentationlayer.resolution.ThrowableResolver;
import ru.mitenia.autometrica.presentationlayer.resolution.ThrowableResolverImpl;
import ru.mitenia.autometrica.presentationlayer.resolution.UIResolver;
import ru.mitenia.autometrica.presentationlayer.resolution.UIResolverImpl;
import ru.mitenia.autometrica.presentationlayer.viewsutils.TripsMapperFormatterImpl;

@PerActivity
@Component(modules = StatisticInfoScreenComponent.StatisticInfoScreenModule.class,
        dependencies = AppComponent.class)
public interface StatisticInfoScreenComponent {

    /**
     * Fills the fragment's injected members from this graph, so it must run before the fragment
     * reads any of them.
     */
    void inject(StatisticInfoScreenFragment fragment);

    @Module
    class StatisticInfoScreenModule {

        /**
         * Kept for the module's whole lifetime and handed to each UIResolverImpl this module
         * builds.
         */
        private Activity activity;

        public StatisticInfoScreenModule(Activity activity) {
            this.activity = activity;
        }

        @PerActivity
        @Provides
        @NonNull
        UIResolver provideUIResolver() {
            // Scoped with @PerActivity, so one UIResolver per component is shared with the
            // ThrowableResolver below.
            return new UIResolverImpl(null, activity);
        }

        @PerActivity
        @Provides
        @NonNull
        ThrowableResolver provideThrowableResolver(UIResolver resolver) {
            return new ThrowableResolverImpl(resolver);
        }

        @PerActivity
        @Provides
        @NonNull
        StatisticDateMapper provideStatisticDateMapper() {
            return new StatisticDateMapper();
        }

        @PerActivity
        @Provides
        @NonNull
        StatisticInfoTextFormatter provideStatisticInfoTextFormatter(Context context) {
            return new StatisticInfoTextFormatteImpl(context);
        }



        @Provides
        @NonNull
        TripsMapper provideTripsMapper() {
            return new TripsMapper(new TripsMapperFormatterImpl());
        }
    }
}
