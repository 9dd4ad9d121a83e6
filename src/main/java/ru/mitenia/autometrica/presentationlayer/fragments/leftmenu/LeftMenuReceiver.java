package ru.mitenia.autometrica.presentationlayer.fragments.leftmenu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Hands the extras of each received menu-item broadcast to checkItemMenu.
 */
public abstract class LeftMenuReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        checkItemMenu(intent.getExtras());
    }

    public abstract void checkItemMenu(Bundle bundle);
}
