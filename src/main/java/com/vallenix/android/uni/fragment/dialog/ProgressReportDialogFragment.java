/*
 * Shows a cancelable dialog that lists one row per practice report: how many times it was
 * practised, a progress bar, the number answered out of the total, and a rounded accuracy.
 * newArguments turns the reports into JSON with GsonProvider so that they can travel in the
 * Bundle. setupDialog parses them back and adds a row for each one to the progress container.
 * Tapping the root view dismisses the dialog.
 */
package com.vallenix.android.uni.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.fragment.dialog.FbDialogFragment;
import com.vallenix.android.uni.data.sikao.ProgressReport;
import com.vallenix.android.uni.ui.report.ProgressReportItem;
import com.vallenix.android.zhaojiao.R;

import unnamed.AppUtils;
import unnamed.GsonProvider;

public class ProgressReportDialogFragment extends FbDialogFragment {
    @ViewId(R.id.container_root)
    private View rootView;
    @ViewId(R.id.container_info)
    private View bgContainer;
    @ViewId(R.id.container_progress)
    private ViewGroup container;
    @ViewId(R.id.text_title)
    private TextView titleView;

    /**
     * count is the total number of questions; each row's bar and its answered-of-total text are
     * measured against it.
     */
    public static Bundle newArguments(int count, ProgressReport[] progresReports) {
        Bundle args = new Bundle();
        args.putString("progress_report", GsonProvider.toJson(progresReports));
        args.putInt("count", count);
        return args;
    }

    @Override
    protected final Dialog createDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog((FbActivity) getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        View view = LayoutInflater.from((FbActivity) getActivity())
                .inflate(R.layout.dialog_progress_report, null);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        return dialog;
    }

    @Override
    protected final void setupDialog(Dialog dialog) {
        super.setupDialog(dialog);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View v) {
                dismiss();
            }
        });
        Bundle bundle = getArguments();
        ProgressReport[] progressReports =
                GsonProvider.fromJson(bundle.getString("progress_report"), ProgressReport[].class);
        int count = bundle.getInt("count");
        // Rows are built only for reports that are non-null and have at least one answer, which
        // also keeps the accuracy division from having a zero divisor.
        for (ProgressReport progressReport : progressReports) {
            if (progressReport != null && progressReport.getAnswerCount() > 0) {
                ProgressReportItem progressReportItem = new ProgressReportItem(getActivity());
                String question = progressReportItem.getContext()
                        .getString(R.string.question_practice_n_times, progressReport.getCount());
                // The highlight runs from index 3 to 3 plus the number of digits, so a count of 12
                // colours indexes 3 to 5; this needs the number to sit at offset 3 in the
                // formatted string.
                int length = String.valueOf(progressReport.getCount()).length();
                progressReportItem.questionView.setText(
                        AppUtils.highlightText(progressReportItem.getContext(), question,
                                R.color.text_emph, 3, length + 3));
                // Each row's bar is given only its own report, drawn against the shared total.
                progressReportItem.progressView.setReports(count, new ProgressReport[]{progressReport});
                progressReportItem.countView.setText(
                        progressReportItem.getContext().getString(R.string.question_practice_count,
                                progressReport.getAnswerCount(), count));
                // Example: 7 correct out of 9 answered is 77.8 percent, which rounds to 78.
                int accuracy = Math.round(
                        (float) progressReport.getCorrectCount() / progressReport.getAnswerCount() * 100f);
                progressReportItem.accuracyView.setText(progressReportItem.getContext()
                        .getString(R.string.question_accuracy, accuracy));
                container.addView(progressReportItem,
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }
}
