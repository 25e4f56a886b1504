/*
 * Parcelable holder with no fields of its own, which lets the room pass it along inside a Parcel.
 */
package com.vallenix.android.module.video.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

/**
 * Kept by the room (RoomInfo) and carried with it through a Parcel.
 */
public class VideoQuestionSummary extends BaseData implements Parcelable {
    public VideoQuestionSummary() {
    }

    public static final Creator<VideoQuestionSummary> CREATOR = new Creator<VideoQuestionSummary>() {
        @Override
        public VideoQuestionSummary createFromParcel(Parcel in) {
            return new VideoQuestionSummary();
        }

        @Override
        public VideoQuestionSummary[] newArray(int size) {
            return new VideoQuestionSummary[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing is written here and createFromParcel reads nothing back, so the copy after a Parcel
     * is a fresh empty instance.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
