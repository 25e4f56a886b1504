package com.vallenix.truman.engine;

/**
 * Hands the player engine's work back to the screen: a job the engine asks to run on the main
 * thread goes out through the callback (onRunAsync) and comes back to the engine by its id.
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
