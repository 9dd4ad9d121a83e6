package ru.mitenia.autometrica.domainlayer.exceptions;

/**
 * A server error shown to the user by its message; the code only selected this type.
 */
public class UncheckedException extends Throwable {
    public UncheckedException(int code, String message) {
        super(message);
    }
}
