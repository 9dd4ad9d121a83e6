/*
 * An empty class with no fields or methods.
 */
package ru.mitenia.autometrica.presentationlayer.models;

public class GrafhPoint {
}
