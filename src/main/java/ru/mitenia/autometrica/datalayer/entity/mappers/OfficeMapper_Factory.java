/*
 * Dagger factory written as a one-constant enum: create returns the shared INSTANCE, and each get
 * call builds a new OfficeMapper.
 */
package ru.mitenia.autometrica.datalayer.entity.mappers;

import dagger.internal.Factory;

public enum OfficeMapper_Factory implements Factory<OfficeMapper> {
    INSTANCE;

    @Override
    public OfficeMapper get() {
        return new OfficeMapper();
    }

    public static Factory<OfficeMapper> create() {
        return INSTANCE;
    }
}
