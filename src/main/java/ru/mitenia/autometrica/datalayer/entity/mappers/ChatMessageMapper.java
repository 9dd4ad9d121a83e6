/*
 * Converts chat posts from the JSON entity form into presentation ChatMessage objects in the same
 * order. A post counts as the user's own when its source equals "mobileapp", ignoring case; id,
 * text, date and content type pass through unchanged.
 */
package ru.mitenia.autometrica.datalayer.entity.mappers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import ru.mitenia.autometrica.datalayer.entity.ChatMessageEntity;
import ru.mitenia.autometrica.datalayer.entity.ChatMessageType;
import ru.mitenia.autometrica.presentationlayer.models.ChatMessage;

public class ChatMessageMapper {
    @Inject
    public ChatMessageMapper() {
    }

    /**
     * Presizes the list to the input size; an empty list gives an empty result, and a null list
     * throws on size().
     */
    public List<ChatMessage> convert(List<ChatMessageEntity> source) {
        List<ChatMessage> chatCollection = new ArrayList<>(source.size());
        for (int i = 0; i < source.size(); ++i) {
            ChatMessage item = convert(source.get(i));
            chatCollection.add(item);
        }

        return chatCollection;
    }

    private ChatMessage convert(ChatMessageEntity chatMessageEntity) {
        long id = chatMessageEntity.getPostId();
        // Lowercasing first means "MobileApp" and "MOBILEAPP" both count as the user's own; a null
        // source throws here.
        boolean fromMe = chatMessageEntity.getSource().toLowerCase().equals("mobileapp");
        // The sender's avatar URL is always empty.
        String avatarUrl = "";
        String text = chatMessageEntity.getContent();
        Date dt = chatMessageEntity.getPostDt();
        ChatMessageType chatMessageType = chatMessageEntity.getContentType();

        return new ChatMessage(id, fromMe, avatarUrl, text, dt, chatMessageType);
    }

}
