/*
 * Throwable that keeps the throwable it is given as its cause.
 */
package ru.mitenia.autometrica.domainlayer.exceptions;

public class ServerException extends Throwable {
    public ServerException(Throwable throwable) {
        super(throwable);
    }
}
