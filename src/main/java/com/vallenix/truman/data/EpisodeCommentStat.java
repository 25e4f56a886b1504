/*
 * Summarises the comments on one episode: a total count, an average score, a myScore value and a
 * count for each star level from one to five, and carries these nine values through a Parcel in
 * one fixed order. The values are stored as given; nothing here derives the average from the star
 * counts or checks that the five counts add up to count.
 */
package com.vallenix.truman.data;

import android.os.Parcel;
import android.os.Parcelable;

public class EpisodeCommentStat implements Parcelable{

    private int count;
    private float avgScore;
    private float myScore;
    // 哪一个课程（直播课）评论统计
    private int episodeId;
    /**
     * Counts for each star level from one to five; each is set on its own by its setter.
     */
    private int oneStarCount;
    private int twoStarCount;
    private int threeStarCount;
    private int fourStarCount;
    private int fiveStarCount;

    public void setCount(int count) {
        this.count = count;
    }

    public void setAvgScore(float avgScore) {
        this.avgScore = avgScore;
    }

    /**
     * The int argument is widened to the float field, so 4 is stored as 4.0f and getMyScore
     * returns 4.0.
     */
    public void setMyScore(int myScore) {
        this.myScore = myScore;
    }

    public void setEpisodeId(int episodeId) {
        this.episodeId = episodeId;
    }

    public void setOneStarCount(int oneStarCount) {
        this.oneStarCount = oneStarCount;
    }

    public void setTwoStarCount(int twoStarCount) {
        this.twoStarCount = twoStarCount;
    }

    public void setThreeStarCount(int threeStarCount) {
        this.threeStarCount = threeStarCount;
    }

    public void setFourStarCount(int fourStarCount) {
        this.fourStarCount = fourStarCount;
    }

    public void setFiveStarCount(int fiveStarCount) {
        this.fiveStarCount = fiveStarCount;
    }

    public int getCount() {
        return count;
    }

    public float getAvgScore() {
        return avgScore;
    }

    public float getMyScore() {
        return myScore;
    }

    public int getEpisodeId() {
        return episodeId;
    }

    public int getOneStarCount() {
        return oneStarCount;
    }

    public int getTwoStarCount() {
        return twoStarCount;
    }

    public int getThreeStarCount() {
        return threeStarCount;
    }

    public int getFourStarCount() {
        return fourStarCount;
    }

    public int getFiveStarCount() {
        return fiveStarCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order must match EpisodeCommentStat(Parcel): the two floats sit between count and
        // episodeId, and moving a writeInt past them would make the reader take int bits as float
        // bits.
        parcel.writeInt(count);
        parcel.writeFloat(avgScore);
        parcel.writeFloat(myScore);
        parcel.writeInt(episodeId);
        parcel.writeInt(oneStarCount);
        parcel.writeInt(twoStarCount);
        parcel.writeInt(threeStarCount);
        parcel.writeInt(fourStarCount);
        parcel.writeInt(fiveStarCount);
    }

    public static final Creator<EpisodeCommentStat> CREATOR = new Creator<EpisodeCommentStat>() {
        @Override
        public EpisodeCommentStat createFromParcel(Parcel parcel) {
            return new EpisodeCommentStat(parcel);
        }

        @Override
        public EpisodeCommentStat[] newArray(int i) {
            return new EpisodeCommentStat[i];
        }
    };

    /**
     * Empty instance for callers that fill it through the setters; all counts and scores start at
     * zero.
     */
    public EpisodeCommentStat(){
    }

    protected EpisodeCommentStat(Parcel parcel) {
        this.count = parcel.readInt();
        this.avgScore = parcel.readFloat();
        this.myScore = parcel.readFloat();
        this.episodeId = parcel.readInt();
        this.oneStarCount = parcel.readInt();
        this.twoStarCount = parcel.readInt();
        this.threeStarCount = parcel.readInt();
        this.fourStarCount = parcel.readInt();
        this.fiveStarCount = parcel.readInt();
    }
}
