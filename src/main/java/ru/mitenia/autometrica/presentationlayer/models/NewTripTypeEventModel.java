/*
 * Immutable pair of a trip type and an optional id.
 */
package ru.mitenia.autometrica.presentationlayer.models;

public class NewTripTypeEventModel {

    private final TripType type;
    private final String id;

    public NewTripTypeEventModel(TripType type, String id) {
        this.type = type;
        this.id = id;
    }

    /**
     * Leaves the id null, so code reading getID must handle null.
     */
    public NewTripTypeEventModel(TripType type) {
        this(type, null);
    }

    /**
     * Factory that does the same as the two-argument constructor.
     */
    public static NewTripTypeEventModel create(TripType type, String id){
        return new NewTripTypeEventModel(type, id);
    }

    public TripType getTripType() {
        return type;
    }

    public String getID() {
        return id;
    }
}
