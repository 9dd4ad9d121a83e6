package ru.mitenia.autometrica.datalayer.store;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * In-process cache shared across threads. A saved null is kept as a value, so has() stays true
 * for it.
 */
public class MemoryStorageImpl implements MemoryStorage {

    private final Map<LocalCacheItemType, Object> items =
            Collections.synchronizedMap(new EnumMap<>(LocalCacheItemType.class));

    @Override
    public <T> void save(LocalCacheItemType key, T data) {
        items.put(key, data);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T get(LocalCacheItemType key) {
        return (T) items.get(key);
    }

    @Override
    public boolean has(LocalCacheItemType key) {
        return items.containsKey(key);
    }
}
