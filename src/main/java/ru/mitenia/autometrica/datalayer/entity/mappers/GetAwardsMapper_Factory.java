package ru.mitenia.autometrica.datalayer.entity.mappers;

import dagger.internal.Factory;

public enum GetAwardsMapper_Factory implements Factory<GetAwardsMapper> {
    INSTANCE;

    @Override
    public GetAwardsMapper get() {
        return new GetAwardsMapper();
    }

    public static Factory<GetAwardsMapper> create() {
        return INSTANCE;
    }
}
