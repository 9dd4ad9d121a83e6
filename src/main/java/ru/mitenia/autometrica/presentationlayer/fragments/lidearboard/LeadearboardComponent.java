/*
 * Declares the injection of LeadearboardFragment, backed by AppComponent and LeaderboardModule,
 * with PerActivity scope.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.lidearboard;

import dagger.Component;

import ru.mitenia.autometrica.di.AppComponent;
import ru.mitenia.autometrica.di.PerActivity;

@Component(dependencies = AppComponent.class, modules ={LeaderboardModule.class})
@PerActivity
public interface LeadearboardComponent {
  void inject(LeadearboardFragment fragment);
}
