package com.vallenix.android.module.video.engine;

/**
 * The base of the room engines: it hands the engine's events out through its Callback to the
 * listeners that the screens add.
 */
public class BaseEngine {
    protected final Callback callback;

    public BaseEngine(Callback callback) {
        this.callback = callback;
    }

    public void addEngineCallback(EngineCallback engineCallback) {
        callback.addCallback(engineCallback);
    }
}
