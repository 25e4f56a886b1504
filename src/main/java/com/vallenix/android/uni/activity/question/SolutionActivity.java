/*
 * Shows the solutions of an exercise page by page, one question per page, with the user's answers.
 * parseArguments reads the exercise id and mode from the intent. fetchQuestionIds then loads the
 * exercise, keeps only the wrongly answered questions in mode 1, and records for each page the
 * question's position in the sheet. onDataReady, getIndexInQuestions and getUserAnswer all read
 * questionIndexes and exercise, which are null until fetchQuestionIds has run.
 */
package com.vallenix.android.uni.activity.question;

import android.os.Bundle;

import com.vallenix.android.uni.data.question.Exercise;
import com.vallenix.android.uni.data.question.UserAnswer;
import com.vallenix.android.uni.data.question.report.AnswerReport;
import com.vallenix.android.zhaojiao.R;

import java.util.HashSet;
import java.util.Set;

import unnamed.ApiException;
import unnamed.DataException;
import unnamed.ExerciseReportManager;
import unnamed.ExerciseStore;

/**
 * The solutions of an exercise the user handed in, with the user's answers. Extras: "exerciseId",
 * "questionIndex" (the question to open at), "mode" (1: only the questions not answered right) and
 * "from".
 */
public class SolutionActivity extends BaseSolutionActivity {
    protected int exerciseId;
    private int mode;
    private Exercise exercise;
    /**
     * The exercise's index of each page's question.
     */
    private int[] questionIndexes;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_solution;
    }

    @Override
    protected int[] parseArguments(Bundle savedInstanceState) {
        exerciseId = getIntent().getIntExtra("exerciseId", 0);
        mode = getIntent().getIntExtra("mode", 0);
        return null;
    }

    @Override
    protected int[] fetchQuestionIds() throws ApiException, DataException {
        ExerciseStore store = getExerciseStore();
        Exercise loaded = store.getExercise(getCourseId(), exerciseId);
        // The cached exercise is used only when it exists and is already handed in; otherwise the
        // store loads it again.
        if (loaded == null || !loaded.isSubmitted()) {
            loaded = store.loadExercise(getCourseId(), exerciseId);
        }
        // Without a sheet there are no question ids to page through, so loading fails here instead
        // of with a NullPointerException below.
        if (loaded.getSheet() == null) {
            throw new DataException("exercise " + exerciseId + " has no questions");
        }
        int[] ids = loaded.getSheet().getQuestionIds();
        Set<Integer> wrongIds = null;
        // In mode 1 the ids of every question the report does not mark correct are gathered; in
        // any other mode wrongIds stays null and every question is kept.
        if (mode == 1) {
            wrongIds = new HashSet<>();
            for (AnswerReport answer : ExerciseReportManager.getInstance().getReport(getCourseId(), exerciseId).getAnswers()) {
                if (!answer.isCorrect()) {
                    wrongIds.add(answer.getQuestionId());
                }
            }
        }
        // Example: ids {11,12,13,14} with wrong ids {12,14} give indexes {1,3,…} and count 2, so
        // pageIds is {12,14} and questionIndexes is {1,3}; with no filter questionIndexes is
        // {0,1,2,3}.
        int count = 0;
        int[] indexes = new int[ids.length];
        for (int i = 0; i < ids.length; i++) {
            if (wrongIds == null || wrongIds.contains(ids[i])) {
                indexes[count++] = i;
            }
        }
        int[] pageIds = new int[count];
        questionIndexes = new int[count];
        for (int p = 0; p < count; p++) {
            questionIndexes[p] = indexes[p];
            pageIds[p] = ids[indexes[p]];
        }
        // exercise and pageInfo are only assigned after the sheet check has passed.
        exercise = loaded;
        pageInfo = loaded.getSheet();
        return pageIds;
    }

    /**
     * Opens at the page of the "questionIndex" extra, when it is shown.
     */
    @Override
    protected void onDataReady() {
        super.onDataReady();
        // The extra is a position in the sheet, not a page; with questionIndexes {1,3},
        // questionIndex 3 opens page 1, and a question filtered out in mode 1 matches no page, so
        // the pager is not moved.
        int questionIndex = getIntent().getIntExtra("questionIndex", 0);
        for (int p = 0; p < questionIndexes.length; p++) {
            if (questionIndexes[p] == questionIndex) {
                viewPager.setCurrentItem(p);
                break;
            }
        }
    }

    @Override
    protected int getIndexInQuestions(int position) {
        return questionIndexes[position];
    }

    /**
     * An empty answer for a question left unanswered, so the page says so.
     */
    @Override
    protected UserAnswer getUserAnswer(int position) {
        // A null entry for the question is replaced by a fresh UserAnswer, so callers never get
        // null.
        UserAnswer answer = exercise.getUserAnswers().get(toQuestionIndex(position));
        return answer != null ? answer : new UserAnswer();
    }

    @Override
    protected String getPageTitle() {
        return pageInfo.getName();
    }

    @Override
    protected String getLogPageName() {
        return "解析页";
    }
}
