/*
 * View contract for the settings screen with no methods beyond BaseView's.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.sdk_settings;

import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseView;

public interface SdkSettingsView extends BaseView {
}
