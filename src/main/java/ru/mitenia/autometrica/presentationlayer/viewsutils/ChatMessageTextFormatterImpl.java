/*
 * Builds chat message titles from string resources. A timestamp is formatted and inserted into one
 * template for the user's own messages and another for support messages, and both use the same
 * date pattern.
 */
package ru.mitenia.autometrica.presentationlayer.viewsutils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.fragments.chat.ChatMessageTextFormatter;

/**
 * Formatter for chat messages
 */
public class ChatMessageTextFormatterImpl implements ChatMessageTextFormatter {

    private final Context context;
    private SimpleDateFormat fulldate;

    public ChatMessageTextFormatterImpl(Context context) {
        this.context = context;
        // Uses an unpadded day, a two-digit month and year, and 24-hour time, with the locale
        // fixed when the object is built.
        fulldate = new SimpleDateFormat("d.MM.yy HH:mm", Locale.getDefault());
    }

    @Override
    public String dateForMe(Date date) {
        return context.getString(R.string.chat_is_my_message_title, fulldate.format(date));
    }

    @Override
    public String dateForSupport(Date date) {
        return context.getString(R.string.chat_is_support_message_title, fulldate.format(date));
    }
}
