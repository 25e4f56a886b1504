/*
 * This is a plain holder of one past exam's result, filled and read through its accessors. The
 * score fields are doubles, so fractional marks such as 72.5 out of a fullMark of 100 fit. The
 * attend flag can be set here, but the shown class has no getter for it.
 */
package com.vallenix.android.uni.feature.mkds.data;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.uni.data.question.solution.IdName;

/**
 * One mock exam in the user's history: when it ran, its label and subject, and the user's score,
 * the average score, the share of users beaten (scoreRank, 0.0 to 1.0) and how many took part.
 */
public class MkdsReportBrief extends BaseData {
    private int id;
    private int courseId;
    private long startTime;
    private long endTime;
    private boolean attend;
    /**
     * This is an IdName, so the label carries an id together with its display name, not only text.
     */
    private IdName jamLabel;
    private String subject;
    /**
     * The full mark is an int while score and avgScore are doubles. For example, a score of 72.5
     * against a fullMark of 100 and an avgScore of 65.3 all fit these types.
     */
    private int fullMark;
    private double score;
    private double avgScore;
    /**
     * This is a fraction, not a percentage or a rank number. With scoreRank 0.8 and totalUser 500,
     * the user beat about 0.8 × 500 = 400 participants.
     */
    private float scoreRank;
    private int totalUser;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setAttend(boolean attend) {
        this.attend = attend;
    }

    public IdName getJamLabel() {
        return jamLabel;
    }

    public void setJamLabel(IdName jamLabel) {
        this.jamLabel = jamLabel;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getFullMark() {
        return fullMark;
    }

    public void setFullMark(int fullMark) {
        this.fullMark = fullMark;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public double getAvgScore() {
        return avgScore;
    }

    public void setAvgScore(double avgScore) {
        this.avgScore = avgScore;
    }

    public float getScoreRank() {
        return scoreRank;
    }

    public void setScoreRank(float scoreRank) {
        this.scoreRank = scoreRank;
    }

    public int getTotalUser() {
        return totalUser;
    }

    public void setTotalUser(int totalUser) {
        this.totalUser = totalUser;
    }
}
