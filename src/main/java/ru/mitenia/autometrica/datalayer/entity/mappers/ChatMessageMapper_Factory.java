/*
 * Dagger factory written as a single-constant enum: create returns the shared INSTANCE, and each
 * get call builds a new ChatMessageMapper.
 */
package ru.mitenia.autometrica.datalayer.entity.mappers;

import dagger.internal.Factory;

public enum ChatMessageMapper_Factory implements Factory<ChatMessageMapper> {
    INSTANCE;

    @Override
    public ChatMessageMapper get() {
        return new ChatMessageMapper();
    }

    public static Factory<ChatMessageMapper> create() {
        return INSTANCE;
    }
}
