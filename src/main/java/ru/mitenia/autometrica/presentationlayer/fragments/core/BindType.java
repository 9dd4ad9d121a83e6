package ru.mitenia.autometrica.presentationlayer.fragments.core;

/**
 * A view that shows a loaded value; LoadSubscriber binds each value it receives.
 */
public interface BindType<T> {
    void bind(T value);
}
