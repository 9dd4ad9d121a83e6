package ru.mitenia.autometrica.presentationlayer.fragments.chat;

import java.util.Date;

/**
 * Captions of the chat rows: who wrote the message and when.
 */
public interface ChatMessageTextFormatter {

    String dateForMe(Date date);

    String dateForSupport(Date date);
}
