/*
 * Builds the report's keypoint section as an expandable tree. render returns null when the report
 * has neither keypoints nor question analyses. Otherwise it creates a KeypointView, and bindReport
 * puts the report's keypoints in a flat list. For mixed or essay reports it adds one extra parent
 * node whose children are per-question nodes, with their scores and times summed into that parent.
 * Clicking a row toggles that node's expansion.
 */
package com.vallenix.android.module.zhaojiao.zjmkds.mkjxk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.question.data.report.ExerciseKeypointReport;
import com.vallenix.android.business.question.data.report.ExerciseReport;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.gwy.question.exercise.report.ReportRender;
import com.vallenix.android.question.common.data.MixReport;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;
import com.vallenix.android.question.common.data.shenlun.report.ShenlunExerciseReport;
import com.vallenix.android.treeview.TreeViewList;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CollectionUtil;
import unnamed.KeypointTreeAdapter;
import unnamed.LayoutInflateUtils;
import unnamed.ListUtil;
import unnamed.ArrayUtils;

/**
 * 答题情况渲染
 */
public class ZJKeypointRender extends ReportRender<ZJKeypointRender.Data> {

    public ZJKeypointRender(Context context, LifecycleOwner owner, ViewGroup parent) {
        super(context, owner, parent);
    }

    @Override
    public View render(Data data) {
        // Returning null means the section is left out. The view is built only when at least one
        // of the two sources has entries.
        if (ArrayUtils.isEmpty(data.report.getKeypoints())
                && ArrayUtils.isEmpty(getQuestionAnalyses(data.report))) {
            return null;
        }
        KeypointView keypointView = new KeypointView(context);
        keypointView.bindReport(data.report);
        return keypointView;
    }


    /**
     * Only mixed and essay reports carry analyses; other report types yield null.
     */
    protected static List<QuestionAnalysis> getQuestionAnalyses(ExerciseReport report) {
        if (report instanceof MixReport) {
            return ((MixReport) report).getQuestionAnalyses();
        } else if (report instanceof ShenlunExerciseReport) {
            ShenlunExerciseReport shenlunExerciseReport = (ShenlunExerciseReport) report;
            return CollectionUtil.asList(shenlunExerciseReport.getAnalyses());
        }
        return null;
    }

    /**
     * Registered with the render registry as the data type that selects this renderer.
     */
    public static class Data extends BaseData {
        public ExerciseReport report;

        public Data(ExerciseReport report) {
            this.report = report;
        }
    }

    /**
     * The tree widget is bound by ButterKnife in initView, so treeView is usable only after
     * construction.
     */
    public static class KeypointView extends FbLinearLayout {
        @BindView(R.id.keypoint_view)
        TreeViewList treeView;

        public KeypointView(Context context) {
            super(context);
        }

        public KeypointView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public KeypointView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
        }

        @Override
        public void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {
            LayoutInflateUtils.inflate(this, R.layout.question_report_keypoint_view);
            // Binding must follow the inflate, or the keypoint view id would not be found.
            ButterKnife.bind(this);
        }

        public void bindReport(ExerciseReport report) {
            final KeypointTreeAdapter adapter = new KeypointTreeAdapter(getContext());
            // The click listener reads the same adapter instance later, so setData further down
            // updates what the tree shows.
            treeView.setAdapter(adapter);
            treeView.setOnItemClickListener((parent, view, position, id) ->
                    onTreeItemClick(adapter, parent, view, position, id));

            // Top-level tree entries, starting with the report's own keypoints when it has any.
            List<ExerciseKeypointReport> list = new ArrayList<>();
            if (ArrayUtils.isNotEmpty(report.getKeypoints())) {
                list.addAll(CollectionUtil.asList(report.getKeypoints()));
            }
            List<QuestionAnalysis> questionAnalyses = null;
            if (report instanceof MixReport) {
                questionAnalyses = ((MixReport) report).getQuestionAnalyses();
            } else if (report instanceof ShenlunExerciseReport) {
                ShenlunExerciseReport shenlunExerciseReport = (ShenlunExerciseReport) report;
                if (ArrayUtils.isNotEmpty(shenlunExerciseReport.getAnalyses())) {
                    // Stays null when the essay report has no analyses, so no parent node is
                    // added.
                    questionAnalyses = CollectionUtil.asList(shenlunExerciseReport.getAnalyses());
                }
            }
            if (ArrayUtils.isNotEmpty(questionAnalyses)) {
                ExerciseKeypointReport parentNode = new ExerciseKeypointReport();
                // A synthetic root that groups all question analyses. Its totals are filled in
                // after the loop.
                parentNode.setName("");
                list.add(parentNode);
                // Children array, with one slot per analysis, in analysis order.
                ExerciseKeypointReport[] rr = new ExerciseKeypointReport[questionAnalyses.size()];
                int tempTotalTime = 0;
                float tempScore = 0, temptotalScore = 0;
                // Question index (0-based) -> chapter name
                Map<Integer, String> questionAnalysisNames = new HashMap<>();
                if (report.chapters != null) {
                    int questionOrder = 0;
                    // Gives every question slot the name of its chapter by counting through
                    // questionCount per chapter. For example, chapters A(2) and B(3) map keys 0
                    // and 1 to A, and keys 2, 3 and 4 to B.
                    for (int j = 0; j < report.chapters.size(); j++) {
                        for (int k = 0; k < report.chapters.get(j).questionCount; k++, questionOrder++) {
                            questionAnalysisNames.put(questionOrder, report.chapters.get(j).name);
                        }
                    }
                }
                // Sums preset scores, earned scores and elapsed times across analyses. These sums
                // later become the parent's totals.
                for (int i = 0; i < questionAnalyses.size(); i++) {
                    QuestionAnalysis analysis = questionAnalyses.get(i);
                    temptotalScore = (float) (temptotalScore + analysis.dPresetScore);
                    tempScore = (float) (tempScore + analysis.score);
                    tempTotalTime += analysis.elapsedTime;
                    ExerciseKeypointReport exerciseKeypointReport = new ExerciseKeypointReport();
                    // questionOrder is a numeric string, and subtracting one turns it into a
                    // 0-based map key. For example, with chapters A(2) and B(3), questionOrder "3"
                    // gives key 2, which maps to chapter B. A question beyond the counted chapters
                    // gets null from the map.
                    exerciseKeypointReport.setName("" + analysis.questionOrder + ""
                            + questionAnalysisNames.get(Integer.parseInt(analysis.questionOrder) - 1) + ")");
                    exerciseKeypointReport.setTotalScore(analysis.dPresetScore);
                    exerciseKeypointReport.setScore(analysis.score);
                    exerciseKeypointReport.setTime(analysis.elapsedTime);
                    exerciseKeypointReport.setSubjectCount(1);
                    exerciseKeypointReport.setParent(parentNode);
                    rr[i] = exerciseKeypointReport;
                }
                // For example, preset scores 10 and 20, scores 6 and 15, and times 30 and 45 give
                // the parent a total of 30, a score of 21, a time of 75 and a subject count of 2.
                parentNode.setTotalScore(temptotalScore);
                parentNode.setScore(tempScore);
                parentNode.setTime(tempTotalTime);
                parentNode.setSubjectCount(questionAnalyses.size());
                parentNode.setKeypoints(rr);
            }
            if (!ListUtil.isEmpty(list)) {
                // With an empty list setData is skipped, yet the adapter is still notified below.
                adapter.setData(list);
            }
            adapter.notifyDataSetChanged();
        }

        private void onTreeItemClick(KeypointTreeAdapter adapter, AdapterView<?> parent, View view, int position, long id) {
            // Subtracts the header count because list positions include header rows and adapter
            // nodes do not. The click is then forwarded to Sensors Data tracking.
            adapter.toggleNode(adapter.getNode(position - treeView.getHeaderViewsCount()));
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        }

    }

}
