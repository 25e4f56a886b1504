package com.vallenix.android.module.video.engine;

import android.content.Context;

import com.vallenix.android.module.video.data.Ticket;

/**
 * The video module's binding of the native live-room engine: the same engine as truman's Live
 * (made, mic test, input level, async calls and dispose are its), here taking this module's
 * dispatcher and callback and entering the room with this module's ticket; release disposes it.
 */
public class Live extends com.vallenix.truman.engine.Live {

    private Callback callback;

    public Live(Context context) {
        super();
    }

    public native int init(final CoreDispatcher dispatcher);

    public native void registerCallback(final Callback callback, int type);

    public native int enterRoom(final Ticket ticket);

    /** Hands the engine's events to the listener (through this engine's own live callback). */
    public void addEngineCallback(EngineCallback engineCallback) {
        if (callback == null) {
            callback = new Callback(Callback.VIDEO_TYPE_LIVE);
            init(new CoreDispatcher(callback));
            registerCallback(callback, 1);
        }
        callback.addCallback(engineCallback);
    }

    public void release() {
        dispose();
    }
}
