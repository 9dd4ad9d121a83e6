package ru.mitenia.autometrica.datalayer.providers;

import android.os.Handler;
import android.os.Looper;

import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;

import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * mainThread() runs work through a Handler on the main Looper; the rest are the stock Rx
 * schedulers.
 */
public class MainSchedulersProvider implements SchedulersProvider {

    private final Scheduler mainThread = Schedulers.from(new Handler(Looper.getMainLooper())::post);

    @Override
    public Scheduler mainThread() {
        return mainThread;
    }

    @Override
    public Scheduler computation() {
        return Schedulers.computation();
    }

    @Override
    public Scheduler io() {
        return Schedulers.io();
    }

    @Override
    public Scheduler immediate() {
        return Schedulers.immediate();
    }
}
