package com.vallenix.android.business.ke.data;

/**
 * An episode with the version of its replay data (which replay player reads it).
 */
public class PrefixEpisode extends Episode {
    private int replayDataVersion;

    public int getReplayDataVersion() {
        return replayDataVersion;
    }
}
