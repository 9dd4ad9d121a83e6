/*
 * Empty Throwable subclass outside Exception, carrying no message or cause.
 */
package ru.mitenia.autometrica.domainlayer.exceptions;

public class ServerNotAvailableException extends Throwable {
}
