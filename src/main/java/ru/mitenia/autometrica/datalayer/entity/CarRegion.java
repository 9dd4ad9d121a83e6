package ru.mitenia.autometrica.datalayer.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A car registration region from the regions dictionary.
 */
public class CarRegion implements Serializable {

    @SerializedName("Id")
    private int id;

    @SerializedName("Name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns only the name, so a list showing this object as text shows the region name.
     */
    @Override
    public String toString() {
        return name;
    }
}
