/*
 * Shows one chat message in a single full-width TextView that is created in code. bind sets the
 * text from the message content and picks one of two colours by message type.
 */
package com.vallenix.android.module.video.refact.webrtc.explore.view.message;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.video.data.Message;

/**
 * One chat message in portrait: who sent it and what it says.
 */
public class PortMessageViewHolder extends RecyclerView.ViewHolder {

    /**
     * No layout is inflated, and parent only supplies the context.
     */
    public PortMessageViewHolder(ViewGroup parent) {
        super(new TextView(parent.getContext()));
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        itemView.setPadding(24, 12, 24, 12);
    }

    public void bind(Message message) {
        ((TextView) itemView).setText(message.getContent());
        ((TextView) itemView).setTextColor(message.getMessageType() == 2 ? 0xFF8A9095 : 0xFF3C464F);
    }
}
