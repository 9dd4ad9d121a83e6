/*
 * Enumerates the keys under which MemoryStorage saves and looks up cached items.
 */
package ru.mitenia.autometrica.datalayer.store;

public enum LocalCacheItemType {

    TOKEN,

    TRIPS_LIST_SDK,

    CHAT_TOKEN,

    USER_STATUS,

    USER
}
