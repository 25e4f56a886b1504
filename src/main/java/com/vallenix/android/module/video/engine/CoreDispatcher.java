package com.vallenix.android.module.video.engine;

/**
 * Hands the live engine's work back to the screen: a job the engine asks to run on the main
 * thread goes out through the callback (onRunAsync) to its listeners.
 */
public class CoreDispatcher {
    private final Callback callback;

    public CoreDispatcher(Callback callback) {
        this.callback = callback;
    }

    public void dispatch(long id) {
        callback.onRunAsync(id);
    }
}
