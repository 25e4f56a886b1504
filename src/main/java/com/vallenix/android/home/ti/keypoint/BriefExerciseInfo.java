package com.vallenix.android.home.ti.keypoint;

import com.vallenix.android.common.data.BaseData;

/**
 * The user's last unfinished exercise of a course: its id and the keypoints it practises.
 */
public class BriefExerciseInfo extends BaseData {
    public int exerciseId;
    public int[] keypointIds = new int[0];

    public int getExerciseId() {
        return exerciseId;
    }

    public int[] getKeypointIds() {
        return keypointIds;
    }
}
