/*
 * Represents one user on the mic. It holds the user's identity, taken from UserInfo or a Parcel,
 * plus a mic channel id, audio and video permissions, device on/off states, a queue status from
 * the MIC_STATUS constants, and speaking time. Flags are stored as int 1 or 0 behind boolean
 * getters and setters. The Parcel constructor reads fields in exactly the order writeToParcel
 * writes them.
 */
package com.vallenix.android.module.video.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

public class Speaker extends BaseData implements Parcelable {
    /**
     * RoomInfo.getSpeakerMicStatus returns these codes, and setMicQueueStatus stores them.
     * micQueueStatus starts at 0, the same value as this constant.
     */
    public static final int MIC_STATUS_UNAVAILABILITY = 0;
    //disable mic
    public static final int MIC_STATUS_CLOSE = 1;
    //no audio permission
    public static final int MIC_STATUS_FORBIDDEN = 2;
    //speaking queue mode
    public static final int MIC_STATUS_QUEUE_MODE_CANCELED = 10;
    public static final int MIC_STATUS_QUEUE_MODE_APPLIED = 11;
    public static final int MIC_STATUS_QUEUE_MODE_APPROVED = 12;
    //free speak mode
    public static final int MIC_STATUS_FREE_MODE_CLOSE = 20;
    public static final int MIC_STATUS_FREE_MODE_OPEN = 21;

    /**
     * isDevice treats mic ids at or above this mark as a device; the default channel of -1 is not
     * one.
     */
    public static final int MIN_DEVICE_MIC_ID = 10000;

    public @interface MicState{}

    private int id;
    private int type = 0;
    //头像
    private String avatar;
    //用户名称
    private String name;
    private int channel = -1;
    /**
     * Permissions default to 1, so a new Speaker counts as permitted until a setter clears them.
     */
    private int audioPermisson = 1;
    private int videoPermisson = 1;
    /**
     * Device states default to 0, closed; any stored value other than 1 reads as false.
     */
    private int isAudioOpen = 0;
    private int isVideoOpen = 0;
    private int micQueueStatus;
    /**
     * Package-private so RoomInfo can read it when it sets speakStart. It is parceled, while the
     * transient speakStart is not and reads 0 after unparceling.
     */
    long speakDuration;//已经发言的时间，单位毫秒
    transient long speakStart;//开始发言的当前毫秒数

    public Speaker(int id, int type, String name, String avatar, int channel, int audioPermisson,
                   int videoPermisson, int isAudioOpen, int isVideoOpen, long speakDuration) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.avatar = avatar;
        this.channel = channel;
        this.audioPermisson = audioPermisson;
        this.videoPermisson = videoPermisson;
        this.isAudioOpen = isAudioOpen;
        this.isVideoOpen = isVideoOpen;
        this.speakDuration = speakDuration;
    }

    /**
     * Must read in the same order as writeToParcel writes, one int or string per field, with
     * speakDuration last as a long.
     */
    protected Speaker(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        name = in.readString();
        avatar = in.readString();
        channel = in.readInt();
        audioPermisson = in.readInt();
        videoPermisson = in.readInt();
        isAudioOpen = in.readInt();
        isVideoOpen = in.readInt();
        micQueueStatus = in.readInt();
        speakDuration = in.readLong();
    }

    /**
     * A null UserInfo leaves every default in place, including id 0 and channel -1.
     */
    public Speaker(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        id = userInfo.getId();
        type = userInfo.getType();
        name = userInfo.getName();
        avatar = userInfo.getAvatar();
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getMicId() {
        return channel;
    }

    public void setMicId(int channel) {
        this.channel = channel;
    }

    /**
     * Only a stored 1 counts as granted; the setters write 1 or 0.
     */
    public boolean hasAudioPermission() {
        return audioPermisson == 1;
    }

    public void setAudioPermission(boolean hasAudioPerm) {
        audioPermisson = hasAudioPerm ? 1 : 0;
    }

    public boolean hasVideoPermission() {
        return videoPermisson == 1;
    }

    public void setVideoPermission(boolean hasVideoPerm) {
        videoPermisson = hasVideoPerm ? 1 : 0;
    }

    public boolean isAudioOpen() {
        return isAudioOpen == 1;
    }

    public void setAudioOpen(boolean audioOpen) {
        isAudioOpen = audioOpen ? 1 : 0;
    }

    public boolean isVideoOpen() {
        return isVideoOpen == 1;
    }

    public void setVideoOpen(boolean videoOpen) {
        isVideoOpen = videoOpen ? 1 : 0;
    }

    public int getMicQueueStatus() {
        return micQueueStatus;
    }

    public void setMicQueueStatus(int micQueueStatus) {
        this.micQueueStatus = micQueueStatus;
    }

    /**
     * With the default channel of -1, or any mic id below 10000, this is false.
     */
    public boolean isDevice() {
        return getMicId() >= MIN_DEVICE_MIC_ID;
    }

    public long getSpeakStart() {
        return speakStart;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor; speakStart is left out.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeString(name);
        dest.writeString(avatar);
        dest.writeInt(channel);
        dest.writeInt(audioPermisson);
        dest.writeInt(videoPermisson);
        dest.writeInt(isAudioOpen);
        dest.writeInt(isVideoOpen);
        dest.writeInt(micQueueStatus);
        dest.writeLong(speakDuration);
    }

    public static final Creator<Speaker> CREATOR = new Creator<Speaker>() {
        @Override
        public Speaker createFromParcel(Parcel in) {
            return new Speaker(in);
        }

        @Override
        public Speaker[] newArray(int size) {
            return new Speaker[size];
        }
    };
}
