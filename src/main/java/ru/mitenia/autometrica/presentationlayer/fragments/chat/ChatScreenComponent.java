/*
 * Dagger component for the chat screen that injects ChatScreenFragment. It takes shared bindings
 * from AppComponent and adds ChatScreenModule, which builds activity-bound RxPermissions and a
 * chat message text formatter.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.chat;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.tbruyelle.rxpermissions.RxPermissions;

import dagger.Component;
import dagger.Module;
import dagger.Provides;

import ru.mitenia.autometrica.di.AppComponent;
import ru.mitenia.autometrica.di.PerActivity;
import ru.mitenia.autometrica.presentationlayer.viewsutils.ChatMessageTextFormatterImpl;

@PerActivity
@Component(
    modules = ChatScreenComponent.ChatScreenModule.class,
    dependencies = {
            AppComponent.class
    }
)
public interface ChatScreenComponent {

    void inject(ChatScreenFragment chatScreenFragment);

    @Module
    class ChatScreenModule {
        /**
         * Set only through the package-private constructor, so the module can be built only inside
         * this package and needs its activity up front.
         */
        private Activity activity;

        ChatScreenModule(Activity activity) {
            this.activity = activity;
        }

        @Provides
        @PerActivity
        @NonNull
        RxPermissions permissions() {
            return new RxPermissions(activity);
        }

        /**
         * Not scoped, so every request builds a new formatter. The Context parameter is resolved
         * from the graph.
         */
        @Provides
        @NonNull
        ChatMessageTextFormatter provideChatMessageTextFormatter(Context context) {
            return new ChatMessageTextFormatterImpl(context);
        }
    }
}
