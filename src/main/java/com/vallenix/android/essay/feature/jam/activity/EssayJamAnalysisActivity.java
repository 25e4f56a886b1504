/*
 * Shows a mock exam paper's analysis through a strict chain of requests. The report info comes
 * first, then the user's exercise report, then the paper solution, and each step starts from the
 * previous step's success callback because it reads what that step stored. The chain ends by
 * handing the questions to the subclass. Subclasses choose how the report is fetched, how
 * questions are drawn and what the detail button opens. The title depends on isSubjectiveReport.
 */
package com.vallenix.android.essay.feature.jam.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.question.common.data.shenlun.question.PaperSolution;
import com.vallenix.android.question.common.data.shenlun.question.ShenlunQuestion;
import com.vallenix.android.question.common.data.shenlun.report.ShenlunExerciseReport;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.uni.feature.mkds.data.Jam;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;

import java.util.List;

import unnamed.ApiObservable;
import unnamed.ShenlunApi;

/**
 * The analysis of a mock exam (jam) paper: the jam's report info, the user's report and the
 * paper's solution are loaded in turn, then the questions are rendered into the question page. The
 * jam detail button opens the jam's own page.
 */
public abstract class EssayJamAnalysisActivity extends BaseActivity {

    /** The jam, the paper it sets, its data version and whether it is over. */
    public static class ReportInfo extends BaseData {
        /**
         * Set when the first request succeeds: paperId chooses the solution to load, and
         * dataVersion and jamFinished reach renderQuestions unchanged.
         */
        public Jam jam;
        public long paperId;
        public long dataVersion;
        public boolean jamFinished;
    }

    @PathVariable
    public String tiCourse;
    @RequestParam
    public long jamId;
    @RequestParam
    public long exerciseId;
    @RequestParam
    public boolean manualMode;

    /**
     * Filled in order by the request chain and null until their own request succeeds, so code that
     * reads them earlier must allow for null.
     */
    public Jam jam;
    public ReportInfo reportInfo;
    public ShenlunExerciseReport report;
    public ViewGroup essayQuestionPage;

    @Override
    public int getLayoutId() {
        return R.layout.essay_jam_analysis_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        essayQuestionPage = findViewById(R.id.essay_question_page);
        ((TextView) findViewById(R.id.essay_jam_title)).setText(
                isSubjectiveReport() ? R.string.essay_jam_subjective_report : R.string.essay_jam_analysis);
        findViewById(R.id.essay_jam_detail).setOnClickListener(v -> openJamDetail());
        // The chain starts here; loadReport runs only after this succeeds, since it reads
        // reportInfo.paperId.
        ShenlunApi.getInstance().getReportInfo(tiCourse, jamId).subscribe(new ApiObserverCommon<ReportInfo>(this) {
            @Override
            public void onSuccess(ReportInfo info) {
                reportInfo = info;
                jam = info.jam;
                loadReport();
            }
        });
    }

    private void loadReport() {
        getExerciseReport(jamId).subscribe(new ApiObserverCommon<ShenlunExerciseReport>(this) {
            @Override
            public void onSuccess(ShenlunExerciseReport exerciseReport) {
                report = exerciseReport;
                // Nested in the report's callback so the solution is requested only after the
                // report is stored; the observer is bound to the activity, not to the enclosing
                // anonymous observer.
                loadPaperSolution(jamId, reportInfo.paperId).subscribe(new ApiObserverCommon<PaperSolution>(EssayJamAnalysisActivity.this) {
                    @Override
                    public void onSuccess(PaperSolution solution) {
                        renderQuestions(reportInfo.dataVersion, reportInfo.jamFinished, solution.getQuestions());
                    }
                });
            }
        });
    }

    public abstract void renderQuestions(long dataVersion, boolean jamFinished, List<ShenlunQuestion> shenlunQuestions);

    public abstract void openJamDetail();

    /**
     * Called with the route's jamId; the subclass decides which report request answers for it.
     */
    public abstract ApiObservable<ShenlunExerciseReport> getExerciseReport(long customJamId);

    /** The solution of the paper that the jam sets. */
    public ApiObservable<PaperSolution> loadPaperSolution(long jamId, long paperId) {
        // The base version asks by course and paper only.
        return ShenlunApi.getInstance().getPaperSolution(tiCourse, paperId);
    }

    /**
     * Subclasses return true to get the subjective report title in onCreate instead of the
     * analysis title.
     */
    public boolean isSubjectiveReport() {
        return false;
    }
}
