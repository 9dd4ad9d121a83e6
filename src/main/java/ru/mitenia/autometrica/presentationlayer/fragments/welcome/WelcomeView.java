/*
 * Screen contract that adds no methods to BaseView.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.welcome;

import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseView;

public interface WelcomeView extends BaseView {

}
