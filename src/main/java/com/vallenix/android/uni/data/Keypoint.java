package com.vallenix.android.uni.data;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.uni.data.sikao.ProgressReport;

/**
 * A node of a course's keypoint tree; children nest to any depth (level 0 at the top).
 */
public class Keypoint extends BaseData {
    private int id;
    private String name;
    private int count;
    private int answerCount;
    private int correctCount;
    private int level;
    private int requestNum;
    private ProgressReport[] progresses;
    private Keypoint[] children;
    /**
     * The keypoint above it in the outline (0: none) and its description (UBB).
     */
    private int parentId;
    private String desc;
    /**
     * The ids of the keypoint's questions in a user's list (the wrong questions, say), when the
     * list request gives them; they go along in writeJson to the solution screens.
     */
    private int[] questionIds;
    /** The user's mastery of the keypoint, in the steps of a capacity bar. */
    private int capacity;
    /** 1 for a keypoint that is practised by subjective questions, whose count alone is shown. */
    private int requestType;
    private boolean giantOnly;
    private boolean choiceOnly;

    /** Above 0 for a keypoint whose questions are listed rather than practised. */
    private int keypointType;

    public int getKeypointType() {
        return keypointType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParentId() {
        return parentId;
    }

    public String getDesc() {
        return desc;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The number of questions under the keypoint.
     */
    public int getCount() {
        return count;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public int getLevel() {
        return level;
    }

    /**
     * How many questions an exercise on this keypoint asks for.
     */
    public int getRequestNum() {
        return requestNum;
    }

    public ProgressReport[] getProgresses() {
        return progresses;
    }

    public Keypoint[] getChildren() {
        return children;
    }

    public int getCapacity() {
        return capacity;
    }

    public int getRequestType() {
        return requestType;
    }

    public boolean isGiantOnly() {
        return giantOnly;
    }

    public boolean isChoiceOnly() {
        return choiceOnly;
    }
}
