/*
 * Declares the activity-scoped component that injects MyTripsDetailScreenFragment, combining what
 * AppComponent exposes with a nested module that supplies a TripsMapper and a
 * TripsDetailInfoFormatter.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.mytripsdetail;

import android.content.Context;
import android.support.annotation.NonNull;

import dagger.Component;
import dagger.Provides;

import ru.mitenia.autometrica.datalayer.entity.mappers.TripsMapper;
import ru.mitenia.autometrica.di.AppComponent;
import ru.mitenia.autometrica.di.PerActivity;
import ru.mitenia.autometrica.presentationlayer.fragments.mytripsdetail.info.TripsDetailInfoFormatter;
import ru.mitenia.autometrica.presentationlayer.viewsutils.TripsDetailInfoFormatterImpl;
import ru.mitenia.autometrica.presentationlayer.viewsutils.TripsMapperFormatterImpl;

@PerActivity
@Component(
        modules = { MyTripsDetailScreenComponent.MyTripsDetailScreenModule.class },
        dependencies = { AppComponent.class }
)
public interface MyTripsDetailScreenComponent {
    void inject(MyTripsDetailScreenFragment screenFragment);

    // Neither provider method is scoped, so each request builds a new object.
    @dagger.Module
    class MyTripsDetailScreenModule {

        @NonNull
        @Provides
        TripsMapper provideTripsMapper() {
            return new TripsMapper(new TripsMapperFormatterImpl());
        }

        @NonNull
        @Provides
        TripsDetailInfoFormatter provideTripsDetailInfoFormatter(Context context) {
            return new TripsDetailInfoFormatterImpl(context);
        }
    }
}
