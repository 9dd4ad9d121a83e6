/*
 * Adapter that shows ChatMessage rows with a single item layout. The base adapter creates holders
 * through getHolder and inflates the layout id given here. Each holder keeps the shared formatter
 * and looks up its four views once. On every reuse, bind sets the side, bubble colour, caption and
 * body from the message.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.chat;

import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseVH;
import ru.mitenia.autometrica.presentationlayer.fragments.core.MySimpleBaseAdapter;
import ru.mitenia.autometrica.presentationlayer.models.ChatMessage;

/**
 * Chat rows: the user's own messages on the right, support's on the left, each under a caption
 * from the formatter. Text messages show their text, images their picture, documents a label.
 */
public class ChatMessageAdapter extends MySimpleBaseAdapter<ChatMessage, ChatMessageAdapter.ChatMessageVH> {

    private final ChatMessageTextFormatter formatter;

    public ChatMessageAdapter(ChatMessageTextFormatter formatter) {
        this.formatter = formatter;
    }

    @Override
    protected ChatMessageVH getHolder(View view, OnClickListener<ChatMessage> onClick) {
        return new ChatMessageVH(view, onClick, formatter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_chat_message;
    }

    /**
     * Holders are reused across messages, so bind sets every visibility and text each time.
     * Without that, an image row's hidden text view would carry over into a text row.
     */
    static class ChatMessageVH extends BaseVH<ChatMessage> {
        private final ChatMessageTextFormatter formatter;
        private final LinearLayout bubble;
        private final TextView titleView;
        private final TextView textView;
        private final ImageView imageView;

        ChatMessageVH(View itemView, OnClickListener<ChatMessage> onClick, ChatMessageTextFormatter formatter) {
            super(itemView, onClick);
            this.formatter = formatter;
            // Views are looked up once per holder; the casts fail if the layout holds other view
            // types under these ids.
            bubble = (LinearLayout) itemView.findViewById(R.id.chat_message_bubble);
            titleView = (TextView) itemView.findViewById(R.id.chat_message_title);
            textView = (TextView) itemView.findViewById(R.id.chat_message_text);
            imageView = (ImageView) itemView.findViewById(R.id.chat_message_image);
        }

        @Override
        public void bind(ChatMessage message) {
            boolean fromMe = message.isFromMe();
            ((LinearLayout) itemView).setGravity(fromMe ? Gravity.END : Gravity.START);
            bubble.setBackgroundColor(ContextCompat.getColor(itemView.getContext(),
                    fromMe ? R.color.chat_my_message_color : R.color.chat_support_message_color));
            // The same date gets a different caption depending on who sent the message.
            titleView.setText(fromMe ? formatter.dateForMe(message.getDate())
                    : formatter.dateForSupport(message.getDate()));

            // For IMAGE, getText() holds the picture location handed to Picasso. For DOCUMENT, a
            // fixed label replaces the text. Every other type shows the text itself.
            switch (message.getContentType()) {
                case IMAGE:
                    textView.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                    // Picasso loads the image asynchronously, so the text view is hidden and the
                    // image view is visible before the picture arrives.
                    Picasso.with(itemView.getContext()).load(message.getText()).into(imageView);
                    break;
                case DOCUMENT:
                    imageView.setVisibility(View.GONE);
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(R.string.chat_document_message);
                    break;
                // Covers text messages and any content type not named above.
                default:
                    imageView.setVisibility(View.GONE);
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(message.getText());
                    break;
            }
        }
    }
}
