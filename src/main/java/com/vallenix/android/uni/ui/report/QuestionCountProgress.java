/*
 * Draws horizontal bars scaled against maxCount, one rectangle per ProgressReport, each colored by
 * that report's count. setReports and setSingleReport store the data and invalidate. onDraw then
 * paints the bars from the left padding edge over a background color set at construction.
 */
package com.vallenix.android.uni.ui.report;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.vallenix.android.uni.data.sikao.ProgressReport;
import com.vallenix.android.zhaojiao.R;

import unnamed.ArrayHelper;

public class QuestionCountProgress extends View {
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] colors;

    private int maxCount;
    private ProgressReport[] reports;

    public QuestionCountProgress(Context context) {
        super(context);
        initColors();
    }

    public QuestionCountProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        initColors();
    }

    public QuestionCountProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initColors();
    }

    private void initColors() {
        setBackgroundResource(R.color.bg_answer_progress);
        // There are seven colors, so a report's count must be 1 to 7, since onDraw uses count - 1
        // as the index.
        colors = new int[7];
        colors[0] = getResources().getColor(R.color.progress_1);
        colors[1] = getResources().getColor(R.color.progress_2);
        colors[2] = getResources().getColor(R.color.progress_3);
        colors[3] = getResources().getColor(R.color.progress_4);
        colors[4] = getResources().getColor(R.color.progress_5);
        colors[5] = getResources().getColor(R.color.progress_6);
        colors[6] = getResources().getColor(R.color.progress_7);
    }

    public final void setReports(int maxCount, ProgressReport[] reports) {
        this.maxCount = maxCount;
        this.reports = reports;
        invalidate();
    }

    public final void setSingleReport(int maxCount, int value, int valueMax) {
        ProgressReport report = new ProgressReport();
        // A single report uses count 1, so it is drawn in the first color.
        report.setCount(1);
        report.setAnswerCount(value);
        setReports(maxCount, new ProgressReport[]{report});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn without reports or with a non-positive maxCount, which would leave the
        // bar length without a scale.
        if (ArrayHelper.isEmpty(reports) || maxCount <= 0) {
            return;
        }
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int height = getHeight() - y - getPaddingBottom();
        int width = getWidth() - x - getPaddingRight();
        for (ProgressReport report : reports) {
            // Bar length is the answer count's share of maxCount: with a 300 px content width, 30
            // answers and maxCount 100, x2 is x + 90. Every bar starts at the left edge, so later
            // reports paint over earlier ones where they overlap.
            int x2 = (int) (width * ((double) report.getAnswerCount() / maxCount)) + x;
            // A count outside 1 to 7 indexes past the color array and throws.
            int colorIndex = report.getCount() - 1;
            paint.setColor(colors[colorIndex]);
            canvas.drawRect(x, y, x2, y + height, paint);
        }
    }
}
