package ru.mitenia.autometrica.presentationlayer.activities;

import ru.mitenia.autometrica.R;

/**
 * Host of the chat tests (toolbar, container, progress) while MainAppActivity does not compile on
 * this branch; the chat screen is loaded into it with loadRootFragment.
 */
public class ChatTestHostActivity extends HostActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }
}
