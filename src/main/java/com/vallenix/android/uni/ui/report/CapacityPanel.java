package com.vallenix.android.uni.ui.report;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.vallenix.android.uni.data.Keypoint;
import com.vallenix.android.uni.data.sikao.ProgressReport;
import com.vallenix.android.zhaojiao.R;

/**
 * How the user did per keypoint of an exercise: one row each with the keypoint's name, correct
 * of answered questions, the correct rate and a bar of it.
 */
public class CapacityPanel extends LinearLayout {

    public CapacityPanel(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public CapacityPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public final void setKeypoints(Keypoint[] keypoints) {
        removeAllViews();
        if (keypoints == null || keypoints.length == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        for (Keypoint keypoint : keypoints) {
            ProgressReportItem item = new ProgressReportItem(getContext());
            int answered = keypoint.getAnswerCount();
            int correct = keypoint.getCorrectCount();
            item.questionView.setText(keypoint.getName());
            item.countView.setText(getContext().getString(R.string.report_keypoint_count, correct, answered));
            item.accuracyView.setText(getContext().getString(R.string.report_keypoint_accuracy,
                    answered == 0 ? 0 : Math.round(correct * 100f / answered)));
            // Count 5 picks the green of the progress colours.
            ProgressReport bar = new ProgressReport();
            bar.setCount(5);
            bar.setAnswerCount(correct);
            item.progressView.setReports(answered, new ProgressReport[]{bar});
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
