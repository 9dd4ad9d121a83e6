package ru.mitenia.autometrica.presentationlayer.utils;

/**
 * Provided by AppModule; nothing calls a member of it.
 */
public class StorageUtils {
}
