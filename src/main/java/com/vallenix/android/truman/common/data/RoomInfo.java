package com.vallenix.android.truman.common.data;

import com.vallenix.android.module.video.data.Speaker;

/**
 * The room of a replay as the engine reports it: the video module's room, with the big video's
 * user and style read by the replay screen.
 */
public class RoomInfo extends com.vallenix.android.module.video.data.RoomInfo {
    private int videoStyle;

    public int getLargeUid() {
        return largeUid;
    }

    public Speaker getTeacherSpeaker() {
        return teacherSpeaker;
    }

    public void setMockTeacherSpeaker(Speaker speaker) {
        teacherSpeaker = speaker;
    }

    public int getVideoStyle() {
        return videoStyle;
    }
}
