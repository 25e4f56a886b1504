/*
 * Parcelable holder with no fields of its own, so the room can carry it through a Parcel.
 */
package com.vallenix.android.module.video.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

/**
 * Kept by the room (RoomInfo) and carried with it through a Parcel.
 */
public class VideoQuestion extends BaseData implements Parcelable {
    public VideoQuestion() {
    }

    public static final Creator<VideoQuestion> CREATOR = new Creator<VideoQuestion>() {
        @Override
        public VideoQuestion createFromParcel(Parcel in) {
            return new VideoQuestion();
        }

        @Override
        public VideoQuestion[] newArray(int size) {
            return new VideoQuestion[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, and createFromParcel reads nothing, so an instance comes back from a Parcel
     * as a new empty one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
