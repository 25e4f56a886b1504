// Stand-in for the native live-room engine as the video module's binding (module/video/engine/Live)
// reaches it: the same engine stand-in as ShadowLive, which it extends (made, mic test, input level,
// async calls and dispose are ShadowLive's). Entering needs a registered callback and a ticket that
// names the room's host, and reports the connection. No sound or picture.
package com.vallenix.android.module.video.engine;

import com.vallenix.android.module.video.data.Ticket;
import com.vallenix.truman.engine.ShadowLive;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Live.class)
public class ShadowVideoLive extends ShadowLive {
    private Callback callback;

    @Implementation
    protected int init(CoreDispatcher dispatcher) {
        return 0;
    }

    @Implementation
    protected void registerCallback(Callback callback, int type) {
        this.callback = callback;
    }

    @Implementation
    protected int enterRoom(Ticket ticket) {
        if (callback == null || ticket.getHost() == null) {
            return -1;
        }
        callback.onConnected();
        return 0;
    }
}
