package com.vallenix.android.truman.common.data;

/**
 * A message of a live lecture's chat, as a message list shows it (see unnamed.MessageListView):
 * the lecture chat's message.
 */
public class Message extends com.vallenix.truman.data.Message {

    public Message() {
    }

    public Message(int id, int userId, int messageType, String content) {
        super(id, userId, messageType, content);
    }
}
