package com.vallenix.android.business.question.data.report;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * The report of a handed-in exercise: how it went by keypoint, and the paper's chapters in order
 * with how many questions each holds.
 */
public class ExerciseReport extends BaseData {
    private ExerciseKeypointReport[] keypoints;
    public List<Chapter> chapters;

    public ExerciseKeypointReport[] getKeypoints() {
        return keypoints;
    }

    public static class Chapter extends BaseData {
        public String name;
        public int questionCount;
    }
}
