/*
 * Draws dashed horizontal grid lines with score labels for a full mark set by setFullMark.
 * setFullMark picks the tick values and clears the cached bitmap. onDraw then rebuilds the bitmap
 * on the next draw, drawing all dashed lines first and then all labels, and reuses it until the
 * full mark or the theme changes. Vertical placement uses the top and bottom margins from
 * ReportChartUtils, the same margins ReportDistView draws within.
 */
package com.vallenix.android.uni.ui.report;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.vallenix.android.zhaojiao.R;

import unnamed.AppUtils;
import unnamed.ReportChartUtils;
import unnamed.Styleable;
import unnamed.Themeable;
import unnamed.ThemePlugin;
import unnamed.ToastUtil;

public class ReportImageAxis extends View implements Themeable {
    private int maxValue;
    private int[] axisValues;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap axisBitmap;
    private final int dashOn = ToastUtil.dpToPx(3);
    private final int dashOff = ToastUtil.dpToPx(2);
    /**
     * These hold color resource ids, not colors; onDraw resolves them, so a theme change picks up
     * new values.
     */
    private int coordColor;
    private int axisColor;
    private Path path = new Path();

    public ReportImageAxis(Context context) {
        super(context);
        // Built without attributes, so the default color resources are used directly.
        coordColor = R.color.report_trend_coord;
        axisColor = R.color.report_trend_axis;
    }

    public ReportImageAxis(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    public ReportImageAxis(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.ReportImageAxis, 0, 0);
        // Indexes 0 and 1 of the styleable give the label and line colors, defaulting to the same
        // resources as the plain constructor.
        coordColor = a.getResourceId(0, R.color.report_trend_coord);
        axisColor = a.getResourceId(1, R.color.report_trend_axis);
        a.recycle();
    }

    public final void setFullMark(int value) {
        maxValue = value;

        int count;
        final int gap;

        // Tick spacing grows with the full mark: 10 below 60, 20 below 120, and 30 otherwise.
        if (value < 60) {
            gap = 10;
        } else if (value < 120) {
            gap = 20;
        } else {
            gap = 30;
        }

        // The count is the rounded number of gaps plus one, and the last slot is overwritten with
        // the full mark itself; for example, 100 gives 0,20,40,60,80,100 and 130 gives
        // 0,30,60,90,130.
        count = Math.round((float) value / gap) + 1;
        int[] array = new int[count];
        for (int i = 0; i < count - 1; ++i) {
            array[i] = i * gap;
        }
        // Guards an empty array; for example, a full mark of -10 gives count 0.
        if (count > 0) {
            array[count - 1] = value;
        }
        axisValues = array;

        axisBitmap = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A zero or negative full mark draws nothing, which also avoids dividing by it below.
        if (maxValue <= 0) {
            return;
        }

        if (axisBitmap == null) {
            int w = getWidth();
            int h = getHeight();
            AppUtils.recycleBitmap(axisBitmap);
            axisBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas cv = new Canvas(axisBitmap);

            int coordColor = AppUtils.getColor(getContext(), this.coordColor);
            int axisColor = AppUtils.getColor(getContext(), this.axisColor);

            int y = ReportChartUtils.marginTop;
            int height = h - ReportChartUtils.marginTop - ReportChartUtils.marginBottom;
            int width = w;

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1);
            paint.setTextSize(getContext().getResources().getDimension(R.dimen.text_small));

            int count = axisValues.length;
            int offsets = ToastUtil.dpToPx(5);
            int widthOffsets = ToastUtil.dpToPx(8);
            DashPathEffect dashPathEffect = new DashPathEffect(new float[]{dashOn, dashOff}, 0);
            for (int i = 0; i < count; ++i) {
                int value = axisValues[i];
                // Integer math maps a value to its line; for example, with full mark 100, height
                // 200 and value 20, ay = y + 80 * 200 / 100 = y + 160.
                int ay = y + (maxValue - value) * height / maxValue;
                paint.setColor(axisColor);
                path.reset();
                path.moveTo(0, ay);
                path.lineTo(width, ay);
                // The dash effect and stroke are reapplied here because the label loop leaves the
                // shared paint filled and without the dash.
                paint.setPathEffect(dashPathEffect);
                paint.setStyle(Paint.Style.STROKE);
                cv.drawPath(path, paint);
            }

            for (int i = 0; i < count; ++i) {
                int value = axisValues[i];
                int ay = y + (maxValue - value) * height / maxValue;
                paint.setColor(coordColor);
                paint.setPathEffect(null);
                paint.setStyle(Paint.Style.FILL);
                // Labels sit 8dp from the left edge and 5dp above their line.
                cv.drawText(String.valueOf(value), 0 + widthOffsets, ay - offsets, paint);
            }
        }

        canvas.drawBitmap(axisBitmap, 0, 0, paint);
    }

    @Override
    public final void applyTheme() {
        // Clearing the cache makes the next draw resolve the colors again under the current theme.
        axisBitmap = null;
        invalidate();
    }

    @Override
    public final boolean isThemeEnabled() {
        return AppUtils.isThemeEnabled((Object) getContext());
    }

    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }
}
