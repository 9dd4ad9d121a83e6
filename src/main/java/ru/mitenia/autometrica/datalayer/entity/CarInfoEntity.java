/*
 * Car record read from JSON by Gson field names, exposed through getters only and Serializable so
 * Java serialization can carry it; converting it to a string yields just the name.
 */
package ru.mitenia.autometrica.datalayer.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CarInfoEntity implements Serializable {

    @SerializedName("Id")
    private int id;

    @SerializedName("Name")
    private String name;

    @SerializedName("YearFrom")
    private int yearFrom;

    @SerializedName("YearTo")
    private int yearTo;

    public CarInfoEntity(int id, String name, int yearFrom, int yearTo) {
        this.id = id;
        this.name = name;
        this.yearFrom = yearFrom;
        this.yearTo = yearTo;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getYearFrom() {
        return yearFrom;
    }

    public int getYearTo() {
        return yearTo;
    }

    /**
     * Returns the name alone, so no id or years show when the object is turned into text; a null
     * name gives null.
     */
    @Override
    public String toString() {
        return name;
    }
}
