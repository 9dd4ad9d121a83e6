package ru.mitenia.autometrica.datalayer.store;

/**
 * Values are keyed by LocalCacheItemType. T is picked by the caller and is not fixed by the key.
 */
public interface MemoryStorage {

    <T> void save(LocalCacheItemType key, T data);

    <T> T get(LocalCacheItemType key);

    boolean has(LocalCacheItemType key);
}
