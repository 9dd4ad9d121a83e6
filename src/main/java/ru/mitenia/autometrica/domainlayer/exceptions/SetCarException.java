/*
 * Empty Throwable subclass, so handlers that catch Exception will not see it.
 */
package ru.mitenia.autometrica.domainlayer.exceptions;

public class SetCarException extends Throwable {
}
