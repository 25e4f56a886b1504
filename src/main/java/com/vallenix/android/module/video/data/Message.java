package com.vallenix.android.module.video.data;

/**
 * A chat or system message of a live room: the lecture chat's message.
 */
public class Message extends com.vallenix.android.truman.common.data.Message {

    public Message() {
    }

    public Message(int id, int userId, int messageType, String content) {
        super(id, userId, messageType, content);
    }
}
