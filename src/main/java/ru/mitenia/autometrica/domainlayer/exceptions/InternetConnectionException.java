/*
 * Empty Throwable subclass, so catch blocks for Exception do not catch it.
 */
package ru.mitenia.autometrica.domainlayer.exceptions;

public class InternetConnectionException extends Throwable {
}
