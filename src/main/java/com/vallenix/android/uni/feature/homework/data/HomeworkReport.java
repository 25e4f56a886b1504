package com.vallenix.android.uni.feature.homework.data;

import com.vallenix.android.common.data.BaseData;

/**
 * How the class did on a homework: its name, how many handed it in, their average correct rate
 * (0.0 to 1.0) and the user's rank among them (1 is the best; 0 when not ranked).
 */
public class HomeworkReport extends BaseData {
    private long homeworkId;
    private String name;
    private int submitCount;
    private double avgCorrectRate;
    private int rank;

    public String getName() {
        return name;
    }

    public int getSubmitCount() {
        return submitCount;
    }

    public double getAvgCorrectRate() {
        return avgCorrectRate;
    }

    public int getRank() {
        return rank;
    }
}
