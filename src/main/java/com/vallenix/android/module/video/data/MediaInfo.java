package com.vallenix.android.module.video.data;

/**
 * The media of a replay as the engine opened it: the replay engine's media info.
 */
public class MediaInfo extends com.vallenix.truman.data.MediaInfo {

    public MediaInfo(int duration) {
        super(duration);
    }
}
