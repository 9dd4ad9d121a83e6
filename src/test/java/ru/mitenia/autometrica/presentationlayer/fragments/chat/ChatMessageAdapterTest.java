/*
 * Binds two chat messages, one from the user and one from support, through the adapter's own
 * view-holder creation and binding. It checks each row's horizontal gravity and its caption, which
 * is the sender followed by the formatted date and time.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.chat;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.datalayer.entity.ChatMessageType;
import ru.mitenia.autometrica.presentationlayer.models.ChatMessage;
import ru.mitenia.autometrica.presentationlayer.viewsutils.ChatMessageTextFormatterImpl;

@RunWith(RobolectricTestRunner.class)
public class ChatMessageAdapterTest {

    @Test
    public void ownMessagesGoRightUnderTheUsersCaptionAndSupportsLeftUnderTheirs() {
        Context context = RuntimeEnvironment.getApplication();
        // GregorianCalendar builds the date in local time, so the caption shows 14:07 in any time
        // zone.
        Date date = new GregorianCalendar(2024, Calendar.MARCH, 5, 14, 7).getTime();
        ChatMessageAdapter adapter = new ChatMessageAdapter(new ChatMessageTextFormatterImpl(context));
        // The boolean picks the sender: true gives the user's caption and right-hand row, false
        // the support caption and left-hand row.
        adapter.setItems(Arrays.asList(
                new ChatMessage(1, true, "", "Hi", date, ChatMessageType.TEXT),
                new ChatMessage(2, false, "", "Hello", date, ChatMessageType.TEXT)));

        LinearLayout mine = bind(adapter, context, 0);
        LinearLayout support = bind(adapter, context, 1);

        // The mask keeps only the horizontal part, including the relative flag, so END is matched
        // and not a plain RIGHT.
        assertEquals(Gravity.END, mine.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        // The day has no leading zero and the year has two digits: 5.03.24.
        assertEquals("Вы, 5.03.24 14:07", text(mine, R.id.chat_message_title));
        assertEquals("Hi", text(mine, R.id.chat_message_text));
        assertEquals(Gravity.START, support.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        assertEquals("Поддержка, 5.03.24 14:07", text(support, R.id.chat_message_title));
    }

    private static LinearLayout bind(ChatMessageAdapter adapter, Context context, int position) {
        // A bare FrameLayout serves as the parent, and view type 0 is passed for both rows.
        ChatMessageAdapter.ChatMessageVH holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, position);
        return (LinearLayout) holder.itemView;
    }

    private static String text(LinearLayout row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
