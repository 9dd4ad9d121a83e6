package com.pelnorix.android.tracking.data.db.models;

/**
 * One row of ActivityTable: its id and its text.
 */
public class ActivityModel {

    public long id;
    public String title;

    public ActivityModel() {
    }

    public String getTitle() {
        return title;
    }
}
