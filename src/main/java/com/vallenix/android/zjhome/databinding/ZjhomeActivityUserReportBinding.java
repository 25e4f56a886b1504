/*
 * Wraps a report layout in a typed holder of its views: charts, score texts, section containers,
 * icons, labels and divider lines. inflate builds the view tree from the layout resource and hands
 * it to bind. bind looks up each id under the root in the alphabetical order of the field names,
 * and stops at the first id that is absent with a NullPointerException naming that resource. When
 * every lookup succeeds, the constructor stores the views in final fields, and getRoot returns the
 * ConstraintLayout root.
 */
package com.vallenix.android.zjhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.vallenix.android.app.ui.chart.ArcProgressView;
import com.vallenix.android.zjhome.R;
import com.vallenix.android.zjhome.zjreport.widget.ZJChartView;
import com.vallenix.android.zjhome.zjreport.widget.ZJRadarChartView;

import unnamed.ViewBinding;

public final class ZjhomeActivityUserReportBinding implements ViewBinding{

    /**
     * Root of the inflated layout. bind casts the view it is given to this type.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Filled from the snake-case id radar_chart_view; only its type, ZJRadarChartView, is known
     * from this class.
     */
    @NonNull
    public final ZJRadarChartView radarChartView;

    @NonNull
    public final TextView score;

    /**
     * An ArcProgressView bound from score_chart_view, kept apart from the score and totalScore
     * text fields.
     */
    @NonNull
    public final ArcProgressView scoreChartView;

    /**
     * One of several ConstraintLayout sections below the root: topContainer,
     * viewAnalysisContainer, viewCorrectContainer, viewQuestionContainer and
     * viewScorePanelContainer.
     */
    @NonNull
    public final ConstraintLayout topContainer;

    /**
     * Bound from the snake-case id total_score.
     */
    @NonNull
    public final TextView totalScore;

    @NonNull
    public final ConstraintLayout viewAnalysisContainer;

    @NonNull
    public final ImageView viewAnalysisIcon;

    @NonNull
    public final TextView viewAnswerLabel;

    @NonNull
    public final TextView viewAnswerNum;

    @NonNull
    public final ImageView viewAvarageIcon;

    @NonNull
    public final TextView viewAvarageLabel;

    /**
     * viewBack and viewBackOri are two separate image views with their own ids.
     */
    @NonNull
    public final ImageView viewBack;

    @NonNull
    public final ImageView viewBackOri;

    /**
     * Here viewContainer is a NestedScrollView, while the collect layout's field of the same name
     * is a FrameLayout; each binding uses the type its own lookup declares.
     */
    @NonNull
    public final NestedScrollView viewContainer;

    @NonNull
    public final ImageView viewCorrectAvarageIcon;

    @NonNull
    public final TextView viewCorrectAvarageLabel;

    @NonNull
    public final ConstraintLayout viewCorrectContainer;

    /**
     * viewCorrectCountChart and viewQuestionCountChart are both ZJChartView but bound from
     * different ids, so changes to one chart do not reach the other.
     */
    @NonNull
    public final ZJChartView viewCorrectCountChart;

    @NonNull
    public final TextView viewCorrectDataMineLabel;

    @NonNull
    public final TextView viewCorrectSevenLabel;

    @NonNull
    public final TextView viewDataMineLabel;

    /**
     * A plain View, so any view class with this id binds without a cast failure.
     */
    @NonNull
    public final View viewDivider;

    @NonNull
    public final ImageView viewQuesAvarageIcon;

    @NonNull
    public final TextView viewQuesAvarageLabel;

    @NonNull
    public final TextView viewQuesDataMineLabel;

    @NonNull
    public final TextView viewQuesSevenLabel;

    @NonNull
    public final ConstraintLayout viewQuestionContainer;

    @NonNull
    public final ZJChartView viewQuestionCountChart;

    @NonNull
    public final ImageView viewQuestionIcon;

    @NonNull
    public final TextView viewRank;

    @NonNull
    public final TextView viewScoreMax;

    @NonNull
    public final ConstraintLayout viewScorePanelContainer;

    @NonNull
    public final TextView viewTitle;

    /**
     * viewVerticalLine1 and viewVerticalLine2 are plain Views, looked up last in bind.
     */
    @NonNull
    public final View viewVerticalLine1;

    @NonNull
    public final View viewVerticalLine2;

    /**
     * Takes the views in the same order as the field declarations, and bind passes them in that
     * order. Adding a view means changing the fields, these parameters, the assignments and the
     * call in bind together.
     */
    public ZjhomeActivityUserReportBinding(@NonNull ConstraintLayout rootView,
            @NonNull ZJRadarChartView radarChartView,
            @NonNull TextView score,
            @NonNull ArcProgressView scoreChartView,
            @NonNull ConstraintLayout topContainer,
            @NonNull TextView totalScore,
            @NonNull ConstraintLayout viewAnalysisContainer,
            @NonNull ImageView viewAnalysisIcon,
            @NonNull TextView viewAnswerLabel,
            @NonNull TextView viewAnswerNum,
            @NonNull ImageView viewAvarageIcon,
            @NonNull TextView viewAvarageLabel,
            @NonNull ImageView viewBack,
            @NonNull ImageView viewBackOri,
            @NonNull NestedScrollView viewContainer,
            @NonNull ImageView viewCorrectAvarageIcon,
            @NonNull TextView viewCorrectAvarageLabel,
            @NonNull ConstraintLayout viewCorrectContainer,
            @NonNull ZJChartView viewCorrectCountChart,
            @NonNull TextView viewCorrectDataMineLabel,
            @NonNull TextView viewCorrectSevenLabel,
            @NonNull TextView viewDataMineLabel,
            @NonNull View viewDivider,
            @NonNull ImageView viewQuesAvarageIcon,
            @NonNull TextView viewQuesAvarageLabel,
            @NonNull TextView viewQuesDataMineLabel,
            @NonNull TextView viewQuesSevenLabel,
            @NonNull ConstraintLayout viewQuestionContainer,
            @NonNull ZJChartView viewQuestionCountChart,
            @NonNull ImageView viewQuestionIcon,
            @NonNull TextView viewRank,
            @NonNull TextView viewScoreMax,
            @NonNull ConstraintLayout viewScorePanelContainer,
            @NonNull TextView viewTitle,
            @NonNull View viewVerticalLine1,
            @NonNull View viewVerticalLine2) {
        this.rootView = rootView;
        this.radarChartView = radarChartView;
        this.score = score;
        this.scoreChartView = scoreChartView;
        this.topContainer = topContainer;
        this.totalScore = totalScore;
        this.viewAnalysisContainer = viewAnalysisContainer;
        this.viewAnalysisIcon = viewAnalysisIcon;
        this.viewAnswerLabel = viewAnswerLabel;
        this.viewAnswerNum = viewAnswerNum;
        this.viewAvarageIcon = viewAvarageIcon;
        this.viewAvarageLabel = viewAvarageLabel;
        this.viewBack = viewBack;
        this.viewBackOri = viewBackOri;
        this.viewContainer = viewContainer;
        this.viewCorrectAvarageIcon = viewCorrectAvarageIcon;
        this.viewCorrectAvarageLabel = viewCorrectAvarageLabel;
        this.viewCorrectContainer = viewCorrectContainer;
        this.viewCorrectCountChart = viewCorrectCountChart;
        this.viewCorrectDataMineLabel = viewCorrectDataMineLabel;
        this.viewCorrectSevenLabel = viewCorrectSevenLabel;
        this.viewDataMineLabel = viewDataMineLabel;
        this.viewDivider = viewDivider;
        this.viewQuesAvarageIcon = viewQuesAvarageIcon;
        this.viewQuesAvarageLabel = viewQuesAvarageLabel;
        this.viewQuesDataMineLabel = viewQuesDataMineLabel;
        this.viewQuesSevenLabel = viewQuesSevenLabel;
        this.viewQuestionContainer = viewQuestionContainer;
        this.viewQuestionCountChart = viewQuestionCountChart;
        this.viewQuestionIcon = viewQuestionIcon;
        this.viewRank = viewRank;
        this.viewScoreMax = viewScoreMax;
        this.viewScorePanelContainer = viewScorePanelContainer;
        this.viewTitle = viewTitle;
        this.viewVerticalLine1 = viewVerticalLine1;
        this.viewVerticalLine2 = viewVerticalLine2;
    }

    /**
     * Returns the root stored at construction; no lookup happens here.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the tree is created without a parent and is not
     * attached.
     */
    @NonNull
    public static ZjhomeActivityUserReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attach set to false. When attachToParent is true, the
     * root is added with addView, which needs a non-null parent. Both paths end in bind, so a
     * missing id fails before the binding is returned.
     */
    @NonNull
    public static ZjhomeActivityUserReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zjhome_activity_user_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup stores its id in id before searching, so when a check breaks out, id holds the
     * failing resource. findViewById can also return the root itself if its id matches. Because
     * the generic result is cast to the local's type, a view of another class throws
     * ClassCastException instead of the missing-view error.
     */
    @NonNull
    public static ZjhomeActivityUserReportBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block replaces thirty-five early returns. Any null lookup jumps past the
        // return to the shared error code after the block.
        missingId:
        {
            // Snake-case ids such as radar_chart_view, score_chart_view and total_score map to
            // camelCase fields; the other ids already match their field names.
            id = R.id.radar_chart_view;
            ZJRadarChartView radarChartView = rootView.findViewById(id);
            if (radarChartView == null) {
                break missingId;
            }
            id = R.id.score;
            TextView score = rootView.findViewById(id);
            if (score == null) {
                break missingId;
            }
            id = R.id.score_chart_view;
            ArcProgressView scoreChartView = rootView.findViewById(id);
            if (scoreChartView == null) {
                break missingId;
            }
            id = R.id.topContainer;
            ConstraintLayout topContainer = rootView.findViewById(id);
            if (topContainer == null) {
                break missingId;
            }
            id = R.id.total_score;
            TextView totalScore = rootView.findViewById(id);
            if (totalScore == null) {
                break missingId;
            }
            id = R.id.viewAnalysisContainer;
            ConstraintLayout viewAnalysisContainer = rootView.findViewById(id);
            if (viewAnalysisContainer == null) {
                break missingId;
            }
            id = R.id.viewAnalysisIcon;
            ImageView viewAnalysisIcon = rootView.findViewById(id);
            if (viewAnalysisIcon == null) {
                break missingId;
            }
            id = R.id.viewAnswerLabel;
            TextView viewAnswerLabel = rootView.findViewById(id);
            if (viewAnswerLabel == null) {
                break missingId;
            }
            id = R.id.viewAnswerNum;
            TextView viewAnswerNum = rootView.findViewById(id);
            if (viewAnswerNum == null) {
                break missingId;
            }
            id = R.id.viewAvarageIcon;
            ImageView viewAvarageIcon = rootView.findViewById(id);
            if (viewAvarageIcon == null) {
                break missingId;
            }
            id = R.id.viewAvarageLabel;
            TextView viewAvarageLabel = rootView.findViewById(id);
            if (viewAvarageLabel == null) {
                break missingId;
            }
            // viewBack here must be an ImageView. A layout with a plain View under this id fails
            // with ClassCastException.
            id = R.id.viewBack;
            ImageView viewBack = rootView.findViewById(id);
            if (viewBack == null) {
                break missingId;
            }
            id = R.id.viewBackOri;
            ImageView viewBackOri = rootView.findViewById(id);
            if (viewBackOri == null) {
                break missingId;
            }
            // If the layout has this id on a view other than a NestedScrollView, the assignment
            // fails with a cast error, not the missing-view message.
            id = R.id.viewContainer;
            NestedScrollView viewContainer = rootView.findViewById(id);
            if (viewContainer == null) {
                break missingId;
            }
            id = R.id.viewCorrectAvarageIcon;
            ImageView viewCorrectAvarageIcon = rootView.findViewById(id);
            if (viewCorrectAvarageIcon == null) {
                break missingId;
            }
            id = R.id.viewCorrectAvarageLabel;
            TextView viewCorrectAvarageLabel = rootView.findViewById(id);
            if (viewCorrectAvarageLabel == null) {
                break missingId;
            }
            id = R.id.viewCorrectContainer;
            ConstraintLayout viewCorrectContainer = rootView.findViewById(id);
            if (viewCorrectContainer == null) {
                break missingId;
            }
            id = R.id.viewCorrectCountChart;
            ZJChartView viewCorrectCountChart = rootView.findViewById(id);
            if (viewCorrectCountChart == null) {
                break missingId;
            }
            id = R.id.viewCorrectDataMineLabel;
            TextView viewCorrectDataMineLabel = rootView.findViewById(id);
            if (viewCorrectDataMineLabel == null) {
                break missingId;
            }
            id = R.id.viewCorrectSevenLabel;
            TextView viewCorrectSevenLabel = rootView.findViewById(id);
            if (viewCorrectSevenLabel == null) {
                break missingId;
            }
            id = R.id.viewDataMineLabel;
            TextView viewDataMineLabel = rootView.findViewById(id);
            if (viewDataMineLabel == null) {
                break missingId;
            }
            // viewDivider is fetched as a plain View, so any widget class with this id satisfies
            // the lookup.
            id = R.id.viewDivider;
            View viewDivider = rootView.findViewById(id);
            if (viewDivider == null) {
                break missingId;
            }
            id = R.id.viewQuesAvarageIcon;
            ImageView viewQuesAvarageIcon = rootView.findViewById(id);
            if (viewQuesAvarageIcon == null) {
                break missingId;
            }
            id = R.id.viewQuesAvarageLabel;
            TextView viewQuesAvarageLabel = rootView.findViewById(id);
            if (viewQuesAvarageLabel == null) {
                break missingId;
            }
            id = R.id.viewQuesDataMineLabel;
            TextView viewQuesDataMineLabel = rootView.findViewById(id);
            if (viewQuesDataMineLabel == null) {
                break missingId;
            }
            id = R.id.viewQuesSevenLabel;
            TextView viewQuesSevenLabel = rootView.findViewById(id);
            if (viewQuesSevenLabel == null) {
                break missingId;
            }
            id = R.id.viewQuestionContainer;
            ConstraintLayout viewQuestionContainer = rootView.findViewById(id);
            if (viewQuestionContainer == null) {
                break missingId;
            }
            id = R.id.viewQuestionCountChart;
            ZJChartView viewQuestionCountChart = rootView.findViewById(id);
            if (viewQuestionCountChart == null) {
                break missingId;
            }
            id = R.id.viewQuestionIcon;
            ImageView viewQuestionIcon = rootView.findViewById(id);
            if (viewQuestionIcon == null) {
                break missingId;
            }
            id = R.id.viewRank;
            TextView viewRank = rootView.findViewById(id);
            if (viewRank == null) {
                break missingId;
            }
            id = R.id.viewScoreMax;
            TextView viewScoreMax = rootView.findViewById(id);
            if (viewScoreMax == null) {
                break missingId;
            }
            id = R.id.viewScorePanelContainer;
            ConstraintLayout viewScorePanelContainer = rootView.findViewById(id);
            if (viewScorePanelContainer == null) {
                break missingId;
            }
            id = R.id.viewTitle;
            TextView viewTitle = rootView.findViewById(id);
            if (viewTitle == null) {
                break missingId;
            }
            id = R.id.viewVerticalLine1;
            View viewVerticalLine1 = rootView.findViewById(id);
            if (viewVerticalLine1 == null) {
                break missingId;
            }
            // Last of the thirty-five checks. Reaching the line after it means every field has a
            // non-null view.
            id = R.id.viewVerticalLine2;
            View viewVerticalLine2 = rootView.findViewById(id);
            if (viewVerticalLine2 == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a ConstraintLayout, even when every
            // child lookup has succeeded.
            return new ZjhomeActivityUserReportBinding((ConstraintLayout) rootView,
                    radarChartView, score, scoreChartView, topContainer, totalScore,
                    viewAnalysisContainer, viewAnalysisIcon, viewAnswerLabel, viewAnswerNum,
                    viewAvarageIcon, viewAvarageLabel, viewBack, viewBackOri, viewContainer,
                    viewCorrectAvarageIcon, viewCorrectAvarageLabel, viewCorrectContainer,
                    viewCorrectCountChart, viewCorrectDataMineLabel, viewCorrectSevenLabel,
                    viewDataMineLabel, viewDivider, viewQuesAvarageIcon, viewQuesAvarageLabel,
                    viewQuesDataMineLabel, viewQuesSevenLabel, viewQuestionContainer,
                    viewQuestionCountChart, viewQuestionIcon, viewRank, viewScoreMax,
                    viewScorePanelContainer, viewTitle, viewVerticalLine1, viewVerticalLine2);
        }
        // Reached only through a break. For example, if viewRank is absent, the thirty lookups
        // before it pass, id holds R.id.viewRank, and the message ends in :id/viewRank.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
