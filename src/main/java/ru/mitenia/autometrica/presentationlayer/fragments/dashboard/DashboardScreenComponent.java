/*
 * Dagger component for the dashboard screen, scoped PerActivity and depending on AppComponent for
 * app-wide bindings. inject fills the fragment's presenter and text formatter. The nested module
 * binds DashboardTextFormatter to TripsDetailInfoFormatterImpl, built from a Context that another
 * binding in the graph supplies.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.dashboard;

import android.content.Context;
import android.support.annotation.NonNull;

import dagger.Component;
import dagger.Module;
import dagger.Provides;

import ru.mitenia.autometrica.di.AppComponent;
import ru.mitenia.autometrica.di.PerActivity;
import ru.mitenia.autometrica.presentationlayer.fragments.statisticinfo.StatisticInfoScreenComponent;
import ru.mitenia.autometrica.presentationlayer.viewsutils.TripsDetailInfoFormatterImpl;

/**
 * The statistic screen's module gives the dashboard its date and trip mappers.
 */
@PerActivity
@Component(modules = {StatisticInfoScreenComponent.StatisticInfoScreenModule.class,
        DashboardScreenComponent.DashboardScreenModule.class},
        dependencies = AppComponent.class)
public interface DashboardScreenComponent {

    void inject(DashboardScreenFragment fragment);

    @Module
    class DashboardScreenModule {

        /**
         * The PerActivity scope ties this formatter to the component, so every request within one
         * built component shares a single instance.
         */
        @PerActivity
        @Provides
        @NonNull
        DashboardTextFormatter provideDashboardTextFormatter(Context context) {
            return new TripsDetailInfoFormatterImpl(context);
        }
    }
}
