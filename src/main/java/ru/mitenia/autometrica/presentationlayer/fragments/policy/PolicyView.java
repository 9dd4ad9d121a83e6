/*
 * Adds one callback, successRegLogin, to the BaseView contract for the policy screen.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.policy;

import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseView;

public interface PolicyView extends BaseView {

    void successRegLogin();
}
