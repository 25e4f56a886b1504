package com.vallenix.android.truman.engine;

import com.vallenix.android.truman.common.data.RoomInfo;

/**
 * The base of the lecture engines: the room they report, the traffic saving switch (audio only)
 * and their release.
 */
public abstract class BaseEngine {
    protected boolean released;
    protected boolean trafficSaving;
    protected RoomInfo roomInfo;

    public void pause() {
    }

    public int getSpeechOutputLevel(int uid) {
        return 0;
    }

    public void dispose() {
        release();
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public void enterVideoTrafficSavingMode(boolean saving) {
        trafficSaving = saving;
    }

    public boolean isRelease() {
        return released;
    }

    public void release() {
        released = true;
    }
}
