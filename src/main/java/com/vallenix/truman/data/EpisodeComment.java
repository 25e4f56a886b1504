/*
 * Holds one comment on an episode, with its author id, score, creation time and permit flag, and
 * carries it through a Parcel: writeToParcel and the Parcel constructor handle the seven fields in
 * one fixed order, and CREATOR routes unparcelling to that constructor.
 */
package com.vallenix.truman.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

public class EpisodeComment extends BaseData implements Parcelable{

    private int id;
    private long createdTime;
    private boolean permit;
    private int userId;
    private int score;
    private int episodeId;
    private String comment;

    public void setId(int id) {
        this.id = id;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public void setPermit(boolean permit) {
        this.permit = permit;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setEpisodeId(int episodeId) {
        this.episodeId = episodeId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getId() {
        return id;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public boolean isPermit() {
        return permit;
    }

    public int getUserId() {
        return userId;
    }

    public int getScore() {
        return score;
    }

    public int getEpisodeId() {
        return episodeId;
    }

    public String getComment() {
        return comment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This field order is the wire format and must match EpisodeComment(Parcel) exactly, since
        // Parcel values carry no names and a swap would quietly put values into the wrong fields
        // of the same type.
        parcel.writeInt(id);
        parcel.writeLong(createdTime);
        // The boolean travels as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        parcel.writeByte((byte)(permit ? 1 : 0));
        parcel.writeInt(userId);
        parcel.writeInt(score);
        parcel.writeInt(episodeId);
        parcel.writeString(comment);
    }

    public static final Creator<EpisodeComment> CREATOR = new Creator<EpisodeComment>() {
        @Override
        public EpisodeComment createFromParcel(Parcel parcel) {
            return new EpisodeComment(parcel);
        }

        @Override
        public EpisodeComment[] newArray(int i) {
            return new EpisodeComment[i];
        }
    };

    /**
     * Lets the object be built empty and filled through the setters, alongside the Parcel
     * constructor.
     */
    public EpisodeComment(){
    }

    protected EpisodeComment(Parcel parcel) {
        this.id = parcel.readInt();
        this.createdTime = parcel.readLong();
        this.permit = parcel.readByte() != 0;
        this.userId = parcel.readInt();
        this.score = parcel.readInt();
        this.episodeId = parcel.readInt();
        this.comment = parcel.readString();
    }
}
