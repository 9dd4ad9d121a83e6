/*
 * Declares the trips screen graph: AppComponent supplies shared objects such as Context, the
 * nested module adds a trips mapper and the trip text format, and inject fills a
 * MyTripsScreenFragment.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.mytrips;

import android.content.Context;
import android.support.annotation.NonNull;

import dagger.Component;
import dagger.Provides;

import ru.mitenia.autometrica.datalayer.entity.mappers.TripsMapper;
import ru.mitenia.autometrica.di.AppComponent;
import ru.mitenia.autometrica.di.PerActivity;
import ru.mitenia.autometrica.presentationlayer.viewsutils.TextFormatterMy;
import ru.mitenia.autometrica.presentationlayer.viewsutils.TripsMapperFormatterImpl;

@PerActivity
@Component(
        modules = { MyTripsScreenComponent.MyTripsScreenModule.class },
        dependencies = { AppComponent.class }
)
public interface MyTripsScreenComponent {
    void inject(MyTripsScreenFragment screenFragment);

    @dagger.Module
    class MyTripsScreenModule {

        @NonNull
        @Provides
        TripsMapper provideTripsMapper() {
            return new TripsMapper(new TripsMapperFormatterImpl());
        }

        @NonNull
        @Provides
        MyTripsTextFormat provideTripsTextFormat(Context context) {
            return new TextFormatterMy(context);
        }
    }
}
