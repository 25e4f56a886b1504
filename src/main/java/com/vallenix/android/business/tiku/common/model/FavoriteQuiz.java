package com.vallenix.android.business.tiku.common.model;

import com.vallenix.android.business.common.model.Quiz;
import com.vallenix.android.common.data.BaseData;

/**
 * A quiz the user follows, with the question-bank and lecture course sets it belongs to.
 */
public class FavoriteQuiz extends BaseData {
    private CourseSet courseSet;
    private CourseSet keCourseSet;
    private Quiz quiz;

    public CourseSet getCourseSet() {
        return courseSet;
    }

    public CourseSet getKeCourseSet() {
        return keCourseSet;
    }

    public Quiz getQuiz() {
        return quiz;
    }

    public int getQuizId() {
        return quiz == null ? 0 : quiz.getId();
    }

    /**
     * True when this entry is the given quiz of the given course set.
     */
    public boolean equals(int courseSetId, int quizId) {
        return courseSet != null && courseSet.getId() == courseSetId && getQuizId() == quizId;
    }
}
