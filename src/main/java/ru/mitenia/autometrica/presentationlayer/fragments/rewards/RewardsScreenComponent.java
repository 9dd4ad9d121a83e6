/*
 * Declares the awards screen injector, which fills a RewardsFragment from bindings exposed by
 * AppComponent.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.rewards;

import dagger.Component;

import ru.mitenia.autometrica.di.AppComponent;
import ru.mitenia.autometrica.di.PerActivity;

@PerActivity
@Component(dependencies = AppComponent.class)
public interface RewardsScreenComponent {
    void inject(RewardsFragment fragment);
}
