// Stand-in for the Easemob IM SDK (customer-service chat, can't be had here): hears the chat's events.
package com.easemob;

public interface EMEventListener {
    void onEvent(EMNotifierEvent event);
}
