/*
 * Per-activity Dagger graph for the office screen. It depends on AppComponent for anything its
 * module needs, such as the Context that becomes an OfficeTextFormatter exposed as
 * OfficeTextFormat.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.office;

import android.content.Context;
import android.support.annotation.NonNull;

import dagger.Component;
import dagger.Provides;

import ru.mitenia.autometrica.di.AppComponent;
import ru.mitenia.autometrica.di.PerActivity;

@PerActivity
@Component(
      modules = { OfficeScreenComponent.OfficeScreenModule.class },
      dependencies = { AppComponent.class }
)
public interface OfficeScreenComponent {
    // Fills the fragment's @Inject fields from this graph.
    void inject(OfficeScreenFragment screenFragment);


@dagger.Module
    class OfficeScreenModule{

        @NonNull
        @Provides
        OfficeTextFormat provideOfficeTextFormat(Context context) {
            return new OfficeTextFormatter(context);
        }
    }
}
