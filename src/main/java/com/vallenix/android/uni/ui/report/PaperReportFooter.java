/*
 * Footer of a paper report that stacks a capacity panel and an answer card vertically and fills
 * them from an ExerciseReport through bindReport.
 */
package com.vallenix.android.uni.ui.report;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.vallenix.android.common.annotation.Injector;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.uni.data.question.report.ExerciseReport;
import com.vallenix.android.uni.ui.question.ChapterAnswerCard;
import com.vallenix.android.zhaojiao.R;

import unnamed.AnswerCardDelegate;
import unnamed.ToastUtil;
import unnamed.Themeable;

public class PaperReportFooter extends FbLinearLayout implements Themeable {
    @ViewId(R.id.capacity_panel)
    public CapacityPanel capacityPanel;

    @ViewId(R.id.chapter_answer_card)
    private ChapterAnswerCard answerCard;

    @ViewId(R.id.label_answer_card)
    private TextView answerCardLabel;

    public PaperReportFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PaperReportFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PaperReportFooter(Context context) {
        super(context);
    }

    @Override
    protected final void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);
        setOrientation(VERTICAL);
        inflater.inflate(R.layout.view_paper_report_footer, this);
        // Adds 15 dp of top padding, converted to pixels, between the footer and what sits above
        // it.
        setPadding(0, ToastUtil.dpToPx(15), 0, 0);
        Injector.inject(this, this);
    }

    /**
     * Passes the report's key points to the capacity panel, then attaches the delegate to the
     * answer card before rendering it for the given section with the fixed second argument 5.
     */
    public final void bindReport(ExerciseReport report, int sectionId, AnswerCardDelegate delegate) {
        capacityPanel.setKeypoints(report.getKeypoints());
        answerCard.setDelegate(delegate);
        answerCard.render(sectionId, 5);
    }

    // #region theme
    @Override
    public final void applyTheme() {
        // After the parent's theming, only the answer card label color and the answer card
        // background are themed here.
        super.applyTheme();
        getThemePlugin().applyTextColor(answerCardLabel, R.color.text_report_section_title);
        getThemePlugin().applyBackgroundColor(answerCard, R.color.bg_paper_report_answer_card);
    }
    // #end-region theme
}
