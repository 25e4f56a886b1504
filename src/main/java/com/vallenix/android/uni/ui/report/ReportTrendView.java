/*
 * Custom chart view: setData stores a TrendData and makes its last score current. onDraw maps each
 * score to a point, with x stepping left from the right margin and y scaled by fullMark between
 * the ReportChartUtils margins. It joins neighbouring points with lines and draws the current one
 * larger with its formatted score. When the finger lifts, a tap moves current and selection to the
 * point whose x is nearest the touch, then redraws.
 */
package com.vallenix.android.uni.ui.report;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.vallenix.android.zhaojiao.R;

import unnamed.AppUtils;
import unnamed.ReportChartUtils;
import unnamed.ToastUtil;
import unnamed.TrendData;

/**
 * Line of the user's scores on earlier papers, drawn over a ReportImageAxis with the same
 * margins. The current point (at first the last one, this paper) is drawn larger with its score;
 * a tap selects the nearest point.
 */
public class ReportTrendView extends View {
    private static final int radius = ToastUtil.dpToPx(3);
    private static final int stepWidth = ToastUtil.dpToPx(48);

    public TrendData trendData;
    /**
     * The point the user tapped; null when none is.
     */
    public Integer selection;
    /**
     * Index of the point drawn large with its score.
     */
    public int current;
    /**
     * Index of the last score, kept from setData even after a tap moves current.
     */
    public int initial;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ReportTrendView(Context context) {
        super(context);
    }

    public ReportTrendView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReportTrendView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void setData(TrendData data) {
        trendData = data;
        // With no scores this is 0, not -1; onDraw and onTouchEvent check for an empty array
        // before using it.
        initial = Math.max(data.scores.length - 1, 0);
        current = initial;
        selection = null;
        invalidate();
    }

    /**
     * E.g. with 5 scores, width 400 and marginRight 20, point 4 is at 380 and point 0 is at 380 -
     * 4*stepWidth; with many scores, early points fall left of the view.
     */
    private float pointX(int i) {
        // The last point sits at the right margin, the others step leftwards from it.
        return getWidth() - ReportChartUtils.marginRight - (trendData.scores.length - 1 - i) * stepWidth;
    }

    private float pointY(int i) {
        int height = getHeight() - ReportChartUtils.marginTop - ReportChartUtils.marginBottom;
        // Clamps the score into 0..fullMark so points stay within the plotted band.
        double score = Math.max(0, Math.min(trendData.scores[i], trendData.fullMark));
        // Higher scores sit higher: e.g. height 200, marginTop 20, fullMark 100 and score 75 give
        // 20 + 200 - 150 = 70.
        return (float) (ReportChartUtils.marginTop + height - score * height / trendData.fullMark);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn without data or with a fullMark of zero or less, which pointY divides
        // by.
        if (trendData == null || trendData.fullMark <= 0 || trendData.scores.length == 0) {
            return;
        }
        int color = ContextCompat.getColor(getContext(), R.color.report_trend_line);
        paint.setColor(color);
        paint.setStrokeWidth(ToastUtil.dpToPx(2));
        // Draws lines from each point to the next before the circles, so the circles cover the
        // joints.
        for (int i = 1; i < trendData.scores.length; i++) {
            canvas.drawLine(pointX(i - 1), pointY(i - 1), pointX(i), pointY(i), paint);
        }
        paint.setTextSize(getResources().getDimension(R.dimen.text_small));
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < trendData.scores.length; i++) {
            boolean isCurrent = i == current;
            // Each circle uses the line's paint; the current one has double radius, and its score
            // sits three radii above its centre.
            canvas.drawCircle(pointX(i), pointY(i), isCurrent ? radius * 2 : radius, paint);
            if (isCurrent) {
                canvas.drawText(AppUtils.formatNumber(trendData.scores[i]), pointX(i),
                        pointY(i) - radius * 3, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (trendData == null || trendData.scores.length == 0) {
            return super.onTouchEvent(event);
        }
        // Only the finger lifting selects; returning true for every event keeps the rest of the
        // gesture coming to this view.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int nearest = 0;
            for (int i = 1; i < trendData.scores.length; i++) {
                // Strict less-than keeps the leftmost point on ties.
                if (Math.abs(pointX(i) - event.getX()) < Math.abs(pointX(nearest) - event.getX())) {
                    nearest = i;
                }
            }
            selection = nearest;
            current = nearest;
            invalidate();
        }
        return true;
    }
}
