/*
 * Supplies one shared event Bus whose logging callback writes each given string to the debug log
 * under tag Bus.
 */
package ru.mitenia.autometrica.di.modules;

import android.util.Log;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import net.briritec.rxbus.AndroidRxBus;
import net.briritec.rxbus.Bus;

@Module
public class EventBusModule {

    @Provides
    @Singleton
    public Bus provideRxBus() {
        return AndroidRxBus.create(s -> Log.d("Bus", s));
    }
}
