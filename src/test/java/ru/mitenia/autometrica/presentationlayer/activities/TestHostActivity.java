package ru.mitenia.autometrica.presentationlayer.activities;

import ru.mitenia.autometrica.R;

/**
 * The host frame (toolbar, container, progress) of MainAppActivity without its drawer, for tests of
 * single screens.
 */
public class TestHostActivity extends HostActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }
}
