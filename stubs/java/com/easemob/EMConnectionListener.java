// Stand-in for the Easemob IM SDK (customer-service chat, a sign-in and messaging service that can't
// be had here): hears the connection's state.
package com.easemob;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
