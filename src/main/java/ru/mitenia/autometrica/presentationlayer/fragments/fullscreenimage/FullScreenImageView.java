/*
 * View contract for the full-screen image screen; it adds nothing to BaseView.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.fullscreenimage;

import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseView;

public interface FullScreenImageView extends BaseView {
}
