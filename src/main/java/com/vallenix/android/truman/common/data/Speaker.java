package com.vallenix.android.truman.common.data;

/**
 * A speaker as the lecture engines report it: the video module's speaker.
 */
public class Speaker extends com.vallenix.android.module.video.data.Speaker {
    public Speaker(UserInfo userInfo) {
        super(userInfo);
    }
}
