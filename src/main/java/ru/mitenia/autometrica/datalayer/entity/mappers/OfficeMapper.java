/*
 * Builds one presentation OfficeModel per office entity, in input order. It copies address, city
 * and emails, sets the metro name and parsed colour only when a colour is given, and reads
 * coordinates from the space-separated point string. It also turns the client room's day-to-hours
 * map into OfficeWorkTime entries given in minutes and sorted by Calendar day number.
 */
package ru.mitenia.autometrica.datalayer.entity.mappers;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import ru.mitenia.autometrica.datalayer.entity.OfficeEntity;
import ru.mitenia.autometrica.presentationlayer.models.OfficeModel;
import ru.mitenia.autometrica.presentationlayer.models.OfficeWorkTime;

public class OfficeMapper {
    @Inject
    public OfficeMapper() {

    }

    /**
     * A null list gives null rather than an empty list, so callers get either.
     */
    public List<OfficeModel> convert(List<OfficeEntity> entities) {
        if (entities == null)
            return null;

        final List<OfficeModel> models = new ArrayList<>(entities.size());

        for (int i = 0; i < entities.size(); i++) {

            final OfficeEntity entity = entities.get(i);
            final OfficeModel model = new OfficeModel();

            model.setStreetTitle(entity.address);
            model.setCityTitle(entity.city);

            String metroColorHex = entity.metroColorHex;
            // The metro name is set only together with a colour, so an office with a name but no
            // colour shows no metro; Color.parseColor throws IllegalArgumentException on a string
            // it cannot read, and nothing here catches it.
            if (metroColorHex != null) {
                model.setMetro(entity.metro);

                int color = Color.parseColor(metroColorHex);
                model.setMetroColor(color);
            }

            // Any failure here, such as a null point, a single value or a non-number, leaves the
            // coordinates unset without stopping the conversion; if only the second value fails,
            // the longitude is already set. Example: "37.61 55.75" gives longitude 37.61 and
            // latitude 55.75.
            try {
                final String[] point = entity.point.split(" ");
                model.setLongitude(Float.parseFloat(point[0]));
                model.setLatitude(Float.parseFloat(point[1]));
            } catch (Exception e) {
                // silent
            }


            model.setEmails(entity.emails);

            // Stays empty when there is no client room, so every model gets a non-null list, which
            // may be empty.
            final List<OfficeWorkTime> officeWorkTimeTemp = new ArrayList<>();

            // departments must be non-null here; only a missing room is handled.
            final OfficeEntity.Room room = entity.departments.rooms;

            if (room != null) {
                final Map<String, String> workTime = room.worktime;
                model.setRawWorkTime(workTime);
                model.setRawPhones(room.phones);

                // An entry such as "Пн" with "09:00-18:00" becomes day 2, start 540, stop 1080;
                // null values, and values that do not split into exactly two parts on a dash, are
                // skipped.
                for (Map.Entry<String, String> entry : workTime.entrySet()) {
                    final String time = entry.getValue();
                    if (time == null)
                        continue;

                    final String[] tt = time.split("-");

                    if (tt.length != 2)
                        continue;

                    final int start = getTime(tt[0]);
                    final int stop = getTime(tt[1]);

                    final int day = getDay(entry.getKey());

                    officeWorkTimeTemp.add(new OfficeWorkTime(day, start, stop));
                }

                // Sorts by Calendar day number, so Sunday (1) comes before Monday (2); entries for
                // the same day keep map order because Collections.sort is stable.
                Collections.sort(officeWorkTimeTemp, (lhs, rhs) -> Integer.compare(lhs.getDayWeek(), rhs.getDayWeek()));
            }

            model.setWorksTime(officeWorkTimeTemp);

            models.add(model);
        }

        return models;
    }

    // Maps a Russian day abbreviation to a Calendar day of week (Sunday = 1)
    private int getDay(String day) {
        // Unknown keys fall through to Monday, so an entry is never dropped but may add a second
        // Monday.
        switch (day) {
            case "Вт":
                return 3;
            case "Ср":
                return 4;
            case "Чт":
                return 5;
            case "Пт":
                return 6;
            case "Сб":
                return 7;
            case "Вс":
                return 1;
            case "Пн":
            default:
                return 2;
        }
    }

    /**
     * Converts "H:MM" to minutes after midnight, for example "9:30" to 570; a non-number or a
     * missing colon prints the stack trace and gives 0, and a stray space as in "18:00 " also
     * makes parseInt fail.
     */
    private int getTime(String time) {
        int t;
        try {
            String[] tm = time.split(":");
            t = Integer.parseInt(tm[0]) * 60 + Integer.parseInt(tm[1]);
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
            return 0;
        }
        return t;
    }
}
