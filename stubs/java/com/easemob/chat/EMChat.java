// Stand-in for the Easemob IM SDK (customer-service chat, can't be had here): nobody is ever signed in
// to the chat service.
package com.easemob.chat;

public class EMChat {
    private static final EMChat INSTANCE = new EMChat();

    public static EMChat getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedIn() {
        return false;
    }
}
