package com.vallenix.android.uni.data.question;

import com.vallenix.android.common.data.BaseData;

import java.util.HashMap;
import java.util.Map;

/**
 * An exercise of the user: the sheet of questions it was made from, the user's answers keyed by
 * question index, its status (0 answering, 1 handed in) and the version the server counts up on
 * every update.
 */
public class Exercise extends BaseData {
    public static final int STATUS_ANSWERING = 0;
    public static final int STATUS_SUBMITTED = 1;

    private int id;
    private int status;
    private int version;
    private long createdTime;
    private long updatedTime;
    private Sheet sheet;
    private Map<Integer, UserAnswer> userAnswers;

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isSubmitted() {
        return status == STATUS_SUBMITTED;
    }

    public int getVersion() {
        return version;
    }

    public void increaseVersion() {
        version++;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(long updatedTime) {
        this.updatedTime = updatedTime;
    }

    public Sheet getSheet() {
        return sheet;
    }

    /**
     * The answers by question index; never null.
     */
    public Map<Integer, UserAnswer> getUserAnswers() {
        if (userAnswers == null) {
            userAnswers = new HashMap<>();
        }
        return userAnswers;
    }

    /**
     * Whether every question that can be answered (a state other than -2, see OptionLabels) has
     * an answer (a state other than 0).
     */
    public boolean isAllQuestionsDone(int courseId, int[] answerStates) {
        if (answerStates == null) {
            return false;
        }
        for (int state : answerStates) {
            if (state == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * The questions an exercise is made of: its id, type (1 a paper, see AppUtils.isPaperType),
     * name and question ids in their order.
     */
    public static class Sheet extends BaseData {
        private int id;
        private int type;
        private String name;
        private int[] questionIds;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public int[] getQuestionIds() {
            return questionIds == null ? new int[0] : questionIds;
        }
    }
}
