/*
 * Toggles the difficulty bar of a QuickReportHeader on each click. It uses the header's
 * package-private difficultyBar, difficultyItemView and difficultyExpanded as shared state. The
 * expanded flag picks the branch: when collapsed it plays showAnimation and places the marker by
 * the report's difficulty, and when expanded it plays hideAnimation and moves the marker back to
 * 0.
 */
package com.vallenix.android.uni.ui.report;

import android.view.View;
import android.view.animation.Animation;

import com.vallenix.android.uni.data.question.report.ExerciseReport;

import unnamed.EventLogger;

public final class DifficultyToggleListener implements View.OnClickListener {
    private QuickReportHeader header;
    private ExerciseReport report;

    private Animation showAnimation;
    private Animation hideAnimation;

    public DifficultyToggleListener(QuickReportHeader header, ExerciseReport report, Animation showAnimation, Animation hideAnimation) {
        this.header = header;
        this.report = report;

        this.showAnimation = showAnimation;
        this.hideAnimation = hideAnimation;
    }

    @Override
    public final void onClick(View v) {
        // Expects at least two comma-separated numbers, such as "0.2,0.8"; fewer parts or
        // non-numeric text makes the parsing below throw.
        String[] difficultyInterval = report.getDifficultyInterval().split(",");

        // The bar's current width is passed first, so the positioning calls below measure against
        // the laid-out bar.
        header.difficultyItemView.setDiffcultyBarlength(header.difficultyBar.getWidth());

        if (!header.difficultyExpanded) {
            header.difficultyBar.startAnimation(showAnimation);
            header.difficultyItemView.positionByDifficulty(
                    Double.valueOf(difficultyInterval[0]),
                    Double.valueOf(difficultyInterval[1]),
                    report.getDifficulty());
            header.difficultyItemView.setEnabled(false);

            header.difficultyExpanded = true;

            EventLogger.getInstance().logEvent("套卷报告页", "难度值");
        } else {
            header.difficultyBar.startAnimation(hideAnimation);
            header.difficultyItemView.animatePosition(0);
            header.difficultyItemView.setEnabled(false);

            header.difficultyExpanded = false;
        }
    }
}
