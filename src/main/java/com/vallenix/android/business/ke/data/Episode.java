package com.vallenix.android.business.ke.data;

import com.vallenix.android.common.data.BaseData;

/**
 * One episode of a lecture: live (mediaType 0, playStatus 1 live, 3 recorded) or a replay
 * (mediaType 1), of the lecture bizId in the course kePrefix.
 */
public class Episode extends BaseData {
    private long id;
    private int type;
    private int bizType;
    private long bizId;
    private String kePrefix;
    private int mediaType;
    private int playStatus;
    /** Whether the user may watch it without a membership. */
    private boolean hasPermission;
    private Teacher teacher;

    public Teacher getTeacher() {
        return teacher;
    }

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getBizType() {
        return bizType;
    }

    public long getBizId() {
        return bizId;
    }

    public String getKePrefix() {
        return kePrefix;
    }

    public int getMediaType() {
        return mediaType;
    }

    public int getPlayStatus() {
        return playStatus;
    }

    public boolean isHasPermission() {
        return hasPermission;
    }

    private String title;
    private boolean canFavorite;
    private int replayDataVersion;
    private boolean interactive;
    private boolean hasExercise;
    private boolean hasMp4Video;

    public String getTitle() {
        return title;
    }

    public boolean isCanFavorite() {
        return canFavorite;
    }

    public int getReplayDataVersion() {
        return replayDataVersion;
    }

    /** A lesson with the mic: students may speak. */
    public boolean isInteractive() {
        return interactive;
    }

    public boolean isHasExercise() {
        return hasExercise;
    }

    public boolean hasMp4FormatVideo() {
        return hasMp4Video;
    }
}
