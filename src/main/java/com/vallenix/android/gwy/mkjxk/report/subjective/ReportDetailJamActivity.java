/*
 * Shows the result of a manual comprehensive subjective exercise on top of the essay jam analysis
 * screen. It overrides how questions are rendered, where the paper solution and exercise report
 * come from, and which page the jam detail opens. Rendering casts the inherited report to
 * PrimeManualExerciseReport.
 */
package com.vallenix.android.gwy.mkjxk.report.subjective;

import com.vallenix.android.essay.feature.jam.activity.EssayJamAnalysisActivity;
import com.vallenix.android.gwy.mkjxk.data.SubjectiveManualReport;
import com.vallenix.android.question.common.data.primemanual.PrimeManualExerciseReport;
import com.vallenix.android.question.common.data.shenlun.question.PaperSolution;
import com.vallenix.android.question.common.data.shenlun.question.ShenlunQuestion;
import com.vallenix.android.question.common.data.shenlun.report.ShenlunExerciseReport;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.List;

import unnamed.ActivityLauncher;
import unnamed.ApiObservable;
import unnamed.JamUrlBuilder;
import unnamed.QuestionRenderer;
import unnamed.ShenlunApi;

/**
 * 综合主观题练习 的对应 练习结果
 */
@Route("/{tiCourse}/jam_analysis/manual_report/detail_jam")
public class ReportDetailJamActivity extends EssayJamAnalysisActivity {

    /**
     * Comes from the request; used as the paper id for courses other than shenlun, in place of the
     * method argument.
     */
    @RequestParam
    public long paperId;

    @Override
    public void renderQuestions(
            long dataVersion,
            boolean jamFinished,
            List<ShenlunQuestion> shenlunQuestions
    ) {
        // The cast throws ClassCastException if the inherited report is of any other type.
        QuestionRenderer.render(essayQuestionPage, (PrimeManualExerciseReport) report,
                dataVersion,
                jamFinished,
                manualMode,
                shenlunQuestions);
    }

    @Override
    public void openJamDetail() {
        // Does nothing until both the jam and the report info are available.
        if (this.jam != null && reportInfo != null) {
            String url = JamUrlBuilder.buildJamUrl(
                    tiCourse,
                    jam.getId(),
                    0L,
                    reportInfo.dataVersion,
                    jam.getSubject()
            );
            ActivityLauncher.launch(this, url);
        }
    }

    @Override
    public ApiObservable<PaperSolution> loadPaperSolution(long jamId, long paperId) {
        // Only shenlun uses the inherited lookup; every other course ignores both arguments and
        // fetches by the paperId request field.
        if (tiCourse.equals("shenlun")) {
            return super.loadPaperSolution(jamId, paperId);
        }
        // 非申论科目按 paperId 获取答案详解
        return ShenlunApi.getInstance().getPaperSolution(tiCourse, this.paperId);
    }

    @Override
    public ApiObservable<ShenlunExerciseReport> getExerciseReport(long customJamId) {
        // customJamId is narrowed to int, so ids above Integer.MAX_VALUE would wrap; the map step
        // only widens SubjectiveManualReport to the declared return type.
        return ShenlunApi.getInstance()
                .getExerciseReport(tiCourse, (int) customJamId, exerciseId)
                .map((SubjectiveManualReport manualReport) -> manualReport);
    }

    @Override
    public boolean isSubjectiveReport() {
        return true;
    }
}
