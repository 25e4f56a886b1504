package com.vallenix.android.uni.data.profile;

/**
 * An exam (quiz) a user prepares for; course sets with several quizzes keep one per user.
 */
public class Quiz extends com.vallenix.android.business.common.model.Quiz {

    public Quiz() {
    }

    public Quiz(int id, String name) {
        super(id, name);
    }
}
