package com.vallenix.android.module.video.data;

import com.vallenix.android.common.data.BaseData;

/**
 * A message of a live room's chat: who sent it, its text and its type (2 is a system message).
 */
public class Message extends BaseData {
    private long id;
    private int userId;
    private String userName;
    private String content;
    private int messageType;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }
}
