package com.vallenix.android.module.video.play.page.common.chat.msg;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.data.Message;
import com.vallenix.android.truman.engine.ReplayEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat messages of the replay up to the play position; a seek clears them, and they come
 * again from there.
 */
public class MessagePresenter {
    private final List<Message> messages = new ArrayList<>();

    public MessagePresenter(FbActivity activity, ReplayEngine engine) {
    }

    public void add(Message message) {
        messages.add(message);
    }

    public List<Message> getMessages() {
        return messages;
    }

    public void reset() {
        messages.clear();
    }
}
