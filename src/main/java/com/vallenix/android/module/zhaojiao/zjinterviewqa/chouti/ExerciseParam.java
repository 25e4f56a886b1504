/*
 * Argument to createExercise: a tikuPrefix, the drawn questions and a createBiz code, which
 * ChoutiActivity always builds with createBiz 3. The nested Question carries a questionId, a
 * limitTime and its own tikuPrefix for each item.
 */
package com.vallenix.android.module.zhaojiao.zjinterviewqa.chouti;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class ExerciseParam extends BaseData {
    public String tikuPrefix;
    public List<Question> questions;
    public int createBiz;

    public ExerciseParam(String tikuPrefix, List<Question> questions, int createBiz) {
        this.tikuPrefix = tikuPrefix;
        this.questions = questions;
        this.createBiz = createBiz;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    public String getTikuPrefix() {
        return tikuPrefix;
    }

    public static class Question extends BaseData {
        public long questionId;
        public long limitTime;
        public String tikuPrefix;
    }
}
