/*
 * Contract for turning office data into display text: distance, today's open or closed status with
 * an icon, the current date, and the contact and work-hours blocks. OfficeWorkTimeWrap carries a
 * status as a drawable id plus its text, so one call can set both on a view.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.office;

import java.util.Date;
import java.util.List;
import java.util.Map;

import ru.mitenia.autometrica.presentationlayer.models.OfficeWorkTime;

public interface OfficeTextFormat {
    String formatDist(float dist);
    OfficeWorkTimeWrap checkWork(List<OfficeWorkTime> workTime);
    Date getCurrentDay();
    CharSequence formatEmails(List<String> emails);
    CharSequence formatPhones(List<String> phones);
    CharSequence formatTimes(Map<String, String> timesStr);

    /**
     * Pairs a drawable resource id, stored as iconRes, with its status text.
     */
    class OfficeWorkTimeWrap{
        private int iconRes;
        private String text;

        public OfficeWorkTimeWrap(int iconRes, String text) {
            this.iconRes = iconRes;
            this.text = text;
        }

        public String getText() {
            return text;
        }

        public int getIconRes() {
            return iconRes;
        }
    }
}
