package com.vallenix.android.question.common.data.shenlun.report;

import com.vallenix.android.business.question.data.report.ExerciseReport;

/**
 * The report of an essay (shenlun) exercise, with the analysis of each question.
 */
public class ShenlunExerciseReport extends ExerciseReport {
    private QuestionAnalysis[] analyses;

    public QuestionAnalysis[] getAnalyses() {
        return analyses;
    }
}
