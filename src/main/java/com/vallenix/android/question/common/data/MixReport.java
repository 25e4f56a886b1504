package com.vallenix.android.question.common.data;

import com.vallenix.android.business.question.data.report.ExerciseReport;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;

import java.util.List;

/**
 * The report of an exercise that mixes objective and written questions: the written ones come
 * with their analyses.
 */
public class MixReport extends ExerciseReport {
    private List<QuestionAnalysis> questionAnalyses;

    public List<QuestionAnalysis> getQuestionAnalyses() {
        return questionAnalyses;
    }
}
