/*
 * Landscape chat list: it swaps in its own layout, shows the room's online user count when room
 * views refresh, and shows chat tips inside the message list container.
 */
package com.vallenix.truman.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.zhaojiao.R;

import unnamed.ToastUtil;

public class ChatFragmentLand extends ChatFragment {
    @ViewId(R.id.message_online_count)
    protected TextView onlineNumberView;
    @ViewId(R.id.message_list_container)
    protected ViewGroup messageListContainer;

    @Override
    protected final View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chat_list_land, container, false);
    }

    @Override
    protected final void updateRoomViews() {
        if (roomInfo == null) {
            return;
        }
        // Uses the string resource as a format, with the online count as its argument.
        onlineNumberView.setText(getString(R.string.chat_room_chat_online_num,
                roomInfo.getOnlineUserCount()));
    }

    @Override
    public final void showTip(CharSequence text, boolean hasProgress) {
        // The tip goes into the message list container with false as the third argument, whatever
        // hasProgress is.
        ToastUtil.showTip(messageListContainer, text, false);
    }

    @Override
    public final void hideTip() {
        ToastUtil.hideTip(messageListContainer);
    }
}
