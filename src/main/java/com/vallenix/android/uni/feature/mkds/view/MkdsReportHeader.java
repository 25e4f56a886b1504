package com.vallenix.android.uni.feature.mkds.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.common.fragment.dialog.FbAlertDialogFragment;
import com.vallenix.android.uni.data.question.report.ExerciseReport;
import com.vallenix.android.uni.feature.mkds.data.JamPositionReport;
import com.vallenix.android.zhaojiao.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.UiUtils;

/**
 * The mock exam report's header (see ui.report.MkdsReportHeader) with, below it, the user's place
 * among those who enrolled for the same position and that position's interview line (tapping it
 * explains the line), and the hand-in time.
 */
public class MkdsReportHeader extends com.vallenix.android.uni.ui.report.MkdsReportHeader {
    private TextView positionView;
    private TextView submitTimeView;

    public interface OnHelpClickListener {
        void onHelpClick();
    }

    public MkdsReportHeader(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        positionView = addLine(context);
        submitTimeView = addLine(context);
    }

    private TextView addLine(Context context) {
        TextView line = new TextView(context);
        line.setPadding(UiUtils.dp2px(15), UiUtils.dp2px(8), UiUtils.dp2px(15), UiUtils.dp2px(8));
        line.setVisibility(GONE);
        addView(line);
        return line;
    }

    public void setExerciseReport(ExerciseReport report) {
        render(report);
    }

    /**
     * No report (an exam enrolled without a position) hides the line.
     */
    public void setPositionReport(JamPositionReport report, final OnHelpClickListener listener) {
        if (report == null) {
            positionView.setVisibility(GONE);
            return;
        }
        positionView.setVisibility(VISIBLE);
        positionView.setText(getContext().getString(R.string.mkds_report_position, report.getRank(), report.getTotal(),
                UiUtils.formatScore(report.getInterviewScore())));
        positionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onHelpClick();
            }
        });
    }

    /**
     * The hand-in time (ms); null hides it.
     */
    public void setSubmitTime(Long time) {
        submitTimeView.setVisibility(time == null ? GONE : VISIBLE);
        if (time != null) {
            submitTimeView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time)));
        }
    }

    /**
     * What the interview line is.
     */
    public static class InterviewLineHelpDialog extends FbAlertDialogFragment {
        @Override
        protected String getTitle() {
            return getString(R.string.mkds_report_interview_line);
        }

        @Override
        protected String getMessage() {
            return getString(R.string.mkds_report_interview_line_help);
        }

        @Override
        protected String getNegativeText() {
            return null;
        }
    }
}
