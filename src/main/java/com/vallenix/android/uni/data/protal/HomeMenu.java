/*
 * Holds one course's menu counters and sprint entries; there are no setters, so the fields keep
 * their defaults unless filled from outside the shown methods.
 */
package com.vallenix.android.uni.data.protal;

import com.vallenix.android.common.data.BaseData;

/**
 * The counters and sprint entries shown in the function menu of a course.
 */
public class HomeMenu extends BaseData {
    private int exerciseCount;
    private int errorCount;
    private int collectCount;
    private int noteCount;
    /**
     * getSprints returns this as is with no null check, so callers get null when no entries were
     * set.
     */
    private SprintMenuItem[] sprints;

    public int getExerciseCount() {
        return exerciseCount;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public int getNoteCount() {
        return noteCount;
    }

    public SprintMenuItem[] getSprints() {
        return sprints;
    }
}
