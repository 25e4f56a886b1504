/*
 * A vertical row for a progress report. Its question, count and accuracy text views and its count
 * progress bar are public, so a caller fills them directly after inflation.
 */
package com.vallenix.android.uni.ui.report;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.vallenix.android.common.annotation.Injector;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.zhaojiao.R;

import unnamed.ToastUtil;

public class ProgressReportItem extends FbLinearLayout {
    @ViewId(R.id.text_question)
    public TextView questionView;

    @ViewId(R.id.text_count)
    public TextView countView;

    @ViewId(R.id.text_accuracy)
    public TextView accuracyView;

    @ViewId(R.id.question_count_progress)
    public QuestionCountProgress progressView;

    /**
     * Computed once when the class loads, as 15 dp and 8 dp converted to pixels, and shared by
     * every instance.
     */
    private final static int horizontalPadding = ToastUtil.dpToPx(15);
    private final static int verticalPadding = ToastUtil.dpToPx(8);

    public ProgressReportItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ProgressReportItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressReportItem(Context context) {
        super(context);
    }

    @Override
    protected final void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);
        inflater.inflate(R.layout.view_progress_report_item, this, true);
        Injector.inject(this, this);
        setOrientation(VERTICAL);
        // Padding is set in code for each instance, 15 dp at the sides and 8 dp at the top and
        // bottom.
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }
}
