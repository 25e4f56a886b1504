/*
 * Holds the fields common to all episodes and their Parcel form. The Parcel constructor reads the
 * fields in exactly the order writeToParcel writes them. A subclass must call super in both and
 * put its own fields after these, or every later read shifts. Being abstract, it has no CREATOR;
 * the concrete class needs one.
 */
package com.vallenix.truman.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

/**
 * What every kind of episode has: its id, title, teacher, time span (ms), handout, offline size
 * (MB) and comment statistics. A subclass writes its own fields after these.
 */
public abstract class BaseEpisode extends BaseData implements Parcelable {
    protected int id;
    protected String title;
    protected Teacher teacher;
    protected long startTime;
    protected long endTime;
    protected String materialId;
    protected double offlineSize;
    protected EpisodeCommentStat commentStat;

    protected BaseEpisode() {
    }

    /**
     * Field order must match writeToParcel one for one: int, string, parcelable, two longs,
     * string, double, parcelable.
     */
    protected BaseEpisode(Parcel in) {
        id = in.readInt();
        title = in.readString();
        // The class loader lets readParcelable find Teacher's CREATOR; a null teacher written by
        // writeParcelable reads back as null.
        teacher = in.readParcelable(Teacher.class.getClassLoader());
        startTime = in.readLong();
        endTime = in.readLong();
        materialId = in.readString();
        offlineSize = in.readDouble();
        commentStat = in.readParcelable(EpisodeCommentStat.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeParcelable(teacher, flags);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeString(materialId);
        dest.writeDouble(offlineSize);
        dest.writeParcelable(commentStat, flags);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Teacher getTeacher() {
        return teacher;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getMaterialId() {
        return materialId;
    }

    public EpisodeCommentStat getCommentStat() {
        return commentStat;
    }
}
