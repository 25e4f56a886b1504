package com.vallenix.truman.data;

import com.vallenix.android.common.data.BaseData;

/**
 * One chat message of a live room: who sent it, its kind and text.
 */
public class Message extends BaseData {
    private int id;
    private int userId;
    private int messageType;
    private String content;

    public Message() {
    }

    public Message(int id, int userId, int messageType, String content) {
        this.id = id;
        this.userId = userId;
        this.messageType = messageType;
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getContent() {
        return content;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    /**
     * The content as the engine hands it over, in UTF-8.
     */
    public void setContent(byte[] content) {
        this.content = new String(content, java.nio.charset.StandardCharsets.UTF_8);
    }
}
