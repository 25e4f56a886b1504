// Stand-in for the Easemob IM SDK (customer-service chat, can't be had here): one chat message.
package com.easemob.chat;

public class EMMessage {
    public final String text;

    public EMMessage(String text) {
        this.text = text;
    }
}
