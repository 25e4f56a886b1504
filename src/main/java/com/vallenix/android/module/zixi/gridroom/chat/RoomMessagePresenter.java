package com.vallenix.android.module.zixi.gridroom.chat;

import com.vallenix.android.module.video.data.Message;
import com.vallenix.android.module.video.engine.EngineCallback;
import com.vallenix.android.module.zixi.gridroom.engine.RoomEngine;

import unnamed.MessageContract;

/**
 * The chat of a room: the messages its engine received, shown in the view attached, and the
 * messages typed, sent through the engine.
 */
public class RoomMessagePresenter implements EngineCallback {

    private final RoomEngine engine;
    private MessageContract.MessageView view;

    public RoomMessagePresenter(RoomEngine engine) {
        this.engine = engine;
        engine.addCallback(this);
    }

    public void attachView(MessageContract.MessageView view) {
        this.view = view;
        view.setMessages(engine.getMessages());
    }

    public void sendMessage(String content) {
        engine.sendChatMessage(content);
    }

    @Override
    public void onChatMessagedReceived(Message message) {
        if (view != null) {
            view.refresh();
        }
    }
}
