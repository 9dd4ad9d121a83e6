/*
 * Returns rx Schedulers by role: main thread, computation, io and immediate.
 */
package ru.mitenia.autometrica.domainlayer.providers;

import rx.Scheduler;

public interface SchedulersProvider {

    Scheduler mainThread();

    Scheduler computation();

    Scheduler io();

    Scheduler immediate();
}
