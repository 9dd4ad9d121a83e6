/*
 * Office record as Gson reads it from JSON: location, metro name and colour, a "Point" coordinate
 * string, contacts, and a department room whose working hours and phones OfficeMapper turns into
 * OfficeModel data.
 */
package ru.mitenia.autometrica.datalayer.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class OfficeEntity {
    @SerializedName("City")
    public String city;

    @SerializedName("Address")
    public String address;

    @SerializedName("Departments")
    public Departments departments;

    @SerializedName("Metro")
    public String metro;

    @SerializedName("Metro_Color")
    public String metroColorHex;

    /**
     * OfficeMapper splits this on a space, reading the first value as longitude and the second as
     * latitude.
     */
    @SerializedName("Point")
    public String point;

    @SerializedName("Timezone")
    public int timezone;

    @SerializedName("Email")
    public List<String> emails;

    public class Departments {
        @SerializedName("Клиентский зал")
        public Room rooms;
    }

    public class Room {
        /**
         * Keys are day abbreviations and values are ranges such as "09:00-18:00", the form
         * OfficeMapper parses.
         */
        @SerializedName("worktime")
        public Map<String, String> worktime;

        @SerializedName("phones")
        public List<String> phones;
    }
}
