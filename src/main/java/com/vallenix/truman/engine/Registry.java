package com.vallenix.truman.engine;

import android.app.Activity;

/**
 * The player screen the engine now serves: one live room or one replay at a time.
 */
public class Registry {
    private static Activity current;

    public static Activity getCurrent() {
        return current;
    }

    public void registerLive(Activity activity) {
        current = activity;
    }

    public void unRegisterLive() {
        current = null;
    }

    public void registerOfflinePlay(Activity activity) {
        current = activity;
    }

    public void unRegisterOfflinePlay() {
        current = null;
    }
}
