/*
 * Checked Exception with only a no-argument constructor, so it carries no message.
 */
package ru.mitenia.autometrica.domainlayer.exceptions;

public class NotFoundException extends Exception{
    public NotFoundException() {
    }
}
