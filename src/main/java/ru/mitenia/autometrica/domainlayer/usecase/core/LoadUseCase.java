package ru.mitenia.autometrica.domainlayer.usecase.core;

import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;

/**
 * A use case that works on the io scheduler and delivers on the main thread.
 */
public abstract class LoadUseCase<T> extends UseCase<T> {

    protected LoadUseCase(SchedulersProvider provider) {
        super(provider.io(), provider.mainThread());
    }
}
