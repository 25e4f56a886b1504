package com.vallenix.android.uni.feature.mkds.data;

import com.vallenix.android.common.data.BaseData;

/**
 * The user's state in the latest mock exam (jam): its id (0: no exam), the exam's and the user's
 * data versions, and how far the user got (enrolled, paper created, submitted, report ready).
 */
public class MkdsLatestInfo extends BaseData {
    private int jamId;
    private int jamVersion;
    private int userVersion;
    private boolean jamEnrolled;
    private boolean jamCreated;
    private boolean jamSubmitted;
    private boolean reportCreated;

    public int getJamId() {
        return jamId;
    }

    public int getJamVersion() {
        return jamVersion;
    }

    public int getUserVersion() {
        return userVersion;
    }

    public boolean isJamEnrolled() {
        return jamEnrolled;
    }

    public boolean isJamCreated() {
        return jamCreated;
    }

    public boolean isJamSubmitted() {
        return jamSubmitted;
    }

    public boolean isReportCreated() {
        return reportCreated;
    }

    public void setJamEnrolled(boolean jamEnrolled) {
        this.jamEnrolled = jamEnrolled;
    }

    public void setJamCreated(boolean jamCreated) {
        this.jamCreated = jamCreated;
    }

    public void setJamSubmitted(boolean jamSubmitted) {
        this.jamSubmitted = jamSubmitted;
    }
}
