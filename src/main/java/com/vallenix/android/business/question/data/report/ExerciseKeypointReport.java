package com.vallenix.android.business.question.data.report;

import com.vallenix.android.uni.data.Keypoint;

/**
 * How an exercise went on one keypoint (or a group of questions): score out of the total, time
 * spent (seconds) and how many questions, with the keypoints under it.
 */
public class ExerciseKeypointReport extends Keypoint {
    private double totalScore;
    private double score;
    private int time;
    private int subjectCount;
    private transient ExerciseKeypointReport parent;
    private ExerciseKeypointReport[] keypoints;

    @Override
    public Keypoint[] getChildren() {
        return keypoints;
    }

    public double getTotalScore() {
        return totalScore;
    }

    public double getScore() {
        return score;
    }

    public int getTime() {
        return time;
    }

    public void setTotalScore(double totalScore) {
        this.totalScore = totalScore;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setSubjectCount(int subjectCount) {
        this.subjectCount = subjectCount;
    }

    public void setParent(ExerciseKeypointReport parent) {
        this.parent = parent;
    }

    public void setKeypoints(ExerciseKeypointReport[] keypoints) {
        this.keypoints = keypoints;
    }
}
