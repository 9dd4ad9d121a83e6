/*
 * Settings screen fragment. It names its layout and shows the toolbar titled with the settings
 * string. In daggerInject it builds a screen component from the app component and the current
 * activity to receive its presenter.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.sdk_settings;

import android.os.Bundle;
import android.view.View;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment;
import ru.mitenia.autometrica.presentationlayer.utils.IToolbar;

public class SdkSettingsFragment extends BaseFragment<SdkSettingsPresenter> implements SdkSettingsView {
    public static SdkSettingsFragment open() {
        return new SdkSettingsFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_settingsscreen_fragment;
    }

    @Override
    protected void onCreateView(View view, Bundle savedInstanceState) {
        IToolbar toolbar = getToolbar();
        toolbar.show();
        toolbar.setText(R.string.leftmenu_settings);
    }
    @Override
    public void daggerInject() {
        // A new component is built on every call, and the module captures getActivity() at this
        // moment, so the RxPermissions it provides is bound to that activity.
        DaggerSdkSettingsScreenComponent.builder()
                .appComponent(getAppComponent())
                .sdkSettingsModule(new SdkSettingsScreenComponent.SdkSettingsModule(getActivity()))
                .build()
                .inject(this);
    }
}
