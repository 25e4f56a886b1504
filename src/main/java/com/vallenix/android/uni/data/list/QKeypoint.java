package com.vallenix.android.uni.data.list;

import com.vallenix.android.common.data.BaseData;

/**
 * A keypoint of one of the user's question lists (collected, noted, wrong, giant questions) with the
 * ids of its questions in that list. The solution screens get it as JSON in the "keypoint" extra.
 */
public class QKeypoint extends BaseData {
    private int id;
    private String name;
    private int[] questionIds;
    private QKeypoint[] children;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Null when the list was not given (the screen then loads it).
     */
    public int[] getQuestionIds() {
        return questionIds;
    }

    /**
     * The keypoints under this one, or null.
     */
    public QKeypoint[] getChildren() {
        return children;
    }
}
