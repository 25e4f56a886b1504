package com.vallenix.android.module.zhaojiao.video.mp4;

import android.view.ViewGroup;
import android.widget.TextView;

import com.vallenix.android.module.zhaojiao.video.R;
import com.vallenix.android.module.zhaojiao.video.data.MessageInfo;

import unnamed.ZJMessageData;

/**
 * Shows the video's chat messages, as they are added to its data, in the chat area the page shows
 * (beside the video or below it). userRole: 1 the teacher or an assistant, 2 a student, 0 unknown.
 */
public class ZJVideoMessagePresenter implements ZJMessageData.Listener {
    public final ZJVideoPlayActivity activity;
    public final ZJMessageData data;
    public int userRole;
    public String groupId;
    private TextView messagesView;

    public ZJVideoMessagePresenter(ZJVideoPlayActivity activity, ZJMessageData data) {
        this.activity = activity;
        this.data = data;
        data.listener = this;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /** Shows the messages in the chat area given. */
    public void attach(ViewGroup chatArea) {
        messagesView = chatArea.findViewById(R.id.zjvideo_messages);
        messagesView.setText("");
        for (MessageInfo message : data.messages) {
            onMessageAdded(message);
        }
    }

    @Override
    public void onMessageAdded(MessageInfo message) {
        if (messagesView != null) {
            messagesView.append(message.text + "\n");
        }
    }

    /** The position jumped: the messages shown so far are dropped. */
    public void reset() {
        data.messages.clear();
        if (messagesView != null) {
            messagesView.setText("");
        }
    }
}
