/*
 * Draws the report chart. The chart has threshold scores along the top, dashed grid lines, a
 * shaded column for the band the score falls in, and a rising exponential curve. A marker and a
 * bubble with the score sit on the curve, and level names run underneath. All four constructors
 * end in initDrawing, which computes sizes, paints and bitmaps once from the screen width.
 * setScore replaces the score, thresholds and names and requests a redraw, and onDraw reads them
 * on every pass. The curve, marker and bubble are drawn on a flipped, translated canvas, so curve
 * heights grow upward from the chart's bottom edge.
 */
package com.vallenix.android.mandarin.ui.report.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.vallenix.android.mandarin.R;

import unnamed.DensityUtils;
import unnamed.ScreenUtil;

public class ReportView extends View {

    public int lineWidth;
    public float chartWidth, chartHeight;
    public float marginLeft, marginRight;
    /**
     * Horizontal distance between neighbouring curve samples, chosen so that pointCount samples
     * cover chartWidth exactly.
     */
    public float xStep;

    public Paint linePaint;
    public Paint gridPaint;
    public Paint textPaint;
    public Paint highlightPaint;
    public float textHeight;
    public float scoreBaseline;

    /**
     * Set lazily on the first onDraw; a value of 0 means the label metrics have not been measured
     * yet.
     */
    public float labelBaseline;

    public float labelTextHeight;

    public Path curvePath;

    public int pointCount;

    public float iconWidth, iconHeight;
    public Bitmap iconCircle;

    public float bubbleWidth, bubbleHeight;
    public Bitmap bubbleBitmap;

    public float topGap;
    public float gap;

    public float labelGap;

    /**
     * Default score thresholds in ascending order; each adjacent pair bounds one chart column and
     * each value gets one grid line. levelNames is drawn index by index under the same lines.
     */
    public int[] thresholds = new int[] {0, 60, 70, 80, 87, 92, 97};
    public String[] levelNames = new String[] {"未入级", "三级乙等", "三级甲等", "二级乙等", "二级甲等", "一级乙等", "一级甲等"};

    public float score;

    /**
     * The arrays are kept as given, so thresholds must be ascending and levelNames should line up
     * with them by index.
     */
    public void setScore(float score, int[] thresholds, String[] levelNames) {
        this.score = score;
        this.thresholds = thresholds;
        this.levelNames = levelNames;
        invalidate();
    }

    public final void initDrawing() {
        lineWidth = DensityUtils.dp2px(4);
        chartHeight = DensityUtils.dp2px(128);
        marginLeft = DensityUtils.dp2px(34);
        marginRight = DensityUtils.dp2px(42);
        chartWidth = ScreenUtil.getScreenWidth() - marginLeft - marginRight;
        pointCount = 120;
        // With 120 points the step is chartWidth / 119, so the last sample lands exactly on
        // chartWidth.
        xStep = chartWidth / (pointCount - 1);

        gap = DensityUtils.dp2px(4);
        topGap = DensityUtils.dp2pxFloat(5.5f);
        labelGap = DensityUtils.dp2pxFloat(14.5f);

        LinearGradient linearGradient = new LinearGradient(marginLeft, 0, chartWidth, chartHeight, new int[] {0xFFFF8519, 0xFFFFC380}, new float[] {0, 1}, Shader.TileMode.CLAMP);
        linePaint = new Paint();
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setShader(linearGradient);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setAntiAlias(true);

        curvePath = new Path();

        iconCircle = BitmapFactory.decodeResource(getResources(), R.drawable.mandarin_icon_circle);
        iconWidth = iconCircle.getWidth();
        iconHeight = iconCircle.getHeight();

        // The bubble is drawn on a vertically flipped canvas, so flip the bitmap in advance
        Matrix mat = new Matrix();
        mat.postScale(1, -1);
        bubbleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mandarin_icon_bubble_type2);
        bubbleWidth = bubbleBitmap.getWidth();
        bubbleHeight = bubbleBitmap.getHeight();
        // Because the matrix scales y by -1 about the origin, createBitmap returns a bitmap of the
        // same size with its rows in reverse order.
        bubbleBitmap = Bitmap.createBitmap(bubbleBitmap, 0, 0, (int) bubbleWidth, (int) bubbleHeight, mat, true);

        gridPaint = new Paint();
        float[] pathEffectValue = new float[] {DensityUtils.dp2px(4), DensityUtils.dp2px(4)};
        DashPathEffect pathEffect = new DashPathEffect(pathEffectValue, 0);
        gridPaint.setPathEffect(pathEffect);
        gridPaint.setStrokeWidth(DensityUtils.dp2pxFloat(0.6f));
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setAntiAlias(true);
        gridPaint.setColor(0xFFE6E8EB);


        textPaint = new Paint();
        textPaint.setColor(0xFF8B8F94);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Text metrics are taken at 12sp, the size onDraw uses for the threshold numbers on the
        // top row.
        textPaint.setTextSize(DensityUtils.sp2px(getContext(), 12));
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        textHeight = fontMetrics.bottom - fontMetrics.top;
        // This is the offset from the middle of a text line to its baseline, so y = textHeight / 2
        // + scoreBaseline centres the text in the top band; for top -11 and bottom 3, the height
        // is 14 and the offset is 7 - 3 = 4, giving a baseline of 11.
        scoreBaseline = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;

        highlightPaint = new Paint();
        highlightPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setColor(0xFFFFFAF5);
    }

    /**
     * Returns 2.5 raised to x, where x is a distance in columns from the curve's origin; it gives
     * 1 at 0, about 2.5 one column to the right, and rises steeply from there.
     */
    public final float exponentialScale(float x) {
        return (float) Math.pow(2.5, x);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The width is split into 6.2 columns: the seven default grid lines sit 0.1 column (zoom)
        // in from the left at whole-column steps, leaving 0.1 column spare on the right.
        float userSegment = chartWidth / 6.2f;
        float zoom = userSegment * .1f;
        int segmentIndex = -1;

        float highlightY = textHeight + topGap;

        float highlightX = marginLeft + zoom;

        // A column is shaded only when thresholds[i] <= score < thresholds[i + 1]; with the
        // defaults, 75 shades column 2 (70 to 80), while a score of 97 or more, or below the first
        // threshold, leaves segmentIndex at -1.
        for (int i = 0; i < thresholds.length; i++) {
            if (i + 1 < thresholds.length && score >= thresholds[i] && score < thresholds[i + 1]) {
                canvas.drawRect(highlightX + i * userSegment, highlightY, highlightX + (i + 1) * userSegment, highlightY + chartHeight + gap, highlightPaint);
                segmentIndex = i;
            }
        }

        // The paint is reset here because the previous draw left it white, bold or at another size
        // and alignment.
        textPaint.setTextSize(DensityUtils.sp2px(getContext(), 12));
        textPaint.setColor(0xFF8B8F94);
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < thresholds.length; i++) {
            canvas.drawText(String.valueOf(thresholds[i]), marginLeft + i * userSegment + zoom, textHeight / 2 + scoreBaseline, textPaint);
        }

        for (int i = 0; i < thresholds.length; i++) {
            float x = marginLeft + i * userSegment + zoom;
            // One Path object is reused for every grid line, so it is reset before each one.
            curvePath.reset();
            curvePath.moveTo(x, highlightY);
            curvePath.lineTo(x, highlightY + chartHeight + gap);
            canvas.drawPath(curvePath, gridPaint);
        }

        canvas.save();

        // Flips y so that later positive heights point upward on screen.
        canvas.scale(1, -1);

        // Scales the curve so it reaches exactly chartHeight at 2.1 columns right of the origin,
        // which is the chart's right edge.
        float factor = (float) (chartHeight / Math.pow(2.5, 2.1));

        // In the flipped space this moves the origin to the chart's bottom edge, textHeight +
        // topGap + chartHeight down the screen. Horizontally it sits 4.1 columns right of
        // marginLeft, which is one column before the line for the fifth threshold.
        float translateY = -(chartHeight + textHeight + topGap);
        float translateX = marginLeft + 4.1f * userSegment;
        canvas.translate(translateX, translateY);

        curvePath.reset();
        for (int i = 0; i < pointCount; i++) {
            // x runs from -4.1 columns, at marginLeft, to 2.1 columns, at marginLeft + chartWidth,
            // since 119 * xStep equals 6.2 columns.
            float x = -userSegment * 4.1f + i * xStep;
            float sx = x / userSegment;
            float y = exponentialScale(sx) * factor;
            if (i == 0) {
                curvePath.moveTo(x, y);
            } else {
                curvePath.lineTo(x, y);
            }
        }
        canvas.drawPath(curvePath, linePaint);

        float circleX = 0;
        if (segmentIndex == -1 && thresholds.length > 0) {
            // Used when no column matched: the marker goes past the last grid line by the score's
            // share of the distance from the last threshold to 100, scaled to a tenth of a column.
            // With the defaults, 98.5 gives (98.5 - 97) / 3 = 0.5, so the marker sits 0.05 column
            // right of the line. Subtracting translateX converts the result into the translated
            // coordinates.
            circleX = highlightX + (thresholds.length - 1) * userSegment + (score - thresholds[thresholds.length - 1]) / (100 - thresholds[thresholds.length - 1]) * userSegment * .1f - translateX;
        } else if (segmentIndex != -1) {
            // Interpolates linearly inside the matched column; with the defaults, 75 lies halfway
            // from 70 to 80, so the marker lands at column 2.5 measured from the first grid line.
            circleX = highlightX + segmentIndex * userSegment + (score - thresholds[segmentIndex]) / (thresholds[segmentIndex + 1] - thresholds[segmentIndex]) * userSegment - translateX;
        }

        // The marker height uses the same formula as the curve, so it sits on the drawn line.
        float circleY = exponentialScale(circleX / userSegment) * factor;

        canvas.drawBitmap(iconCircle, circleX - iconWidth / 2, circleY - iconHeight / 2, textPaint);
        // The bubble's top edge sits at the marker centre in the flipped space, so on screen the
        // bubble rises above the marker and the pre-flipped bitmap appears upright.
        canvas.drawBitmap(bubbleBitmap, circleX - bubbleWidth / 2, circleY, textPaint);

        // Unflips the canvas so text is not mirrored; the y values are negated so they still point
        // at the bubble's vertical middle.
        canvas.scale(1, -1);
        textPaint.setTextSize(DensityUtils.sp2px(getContext(), 14));
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        // The score is right-aligned at the marker and the unit is left-aligned 1dp after it, so
        // the pair sits either side of the marker. The cast drops decimals, so 87.9 shows as 87.
        canvas.drawText(String.valueOf((int) score), circleX, -(circleY + bubbleHeight / 2) + DensityUtils.dp2px(1), textPaint);

        textPaint.setTextSize(DensityUtils.sp2px(getContext(), 11));
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText("分", circleX + DensityUtils.dp2px(1), -(circleY + bubbleHeight / 2), textPaint);
        canvas.restore();

        textPaint.setTextSize(DensityUtils.sp2px(getContext(), 11));
        textPaint.setColor(0xFF8B8F94);
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setTextAlign(Paint.Align.CENTER);

        float labelY = 0;

        // The labels are measured at 11sp, the size just set, and only on the first draw, since
        // labelBaseline stays non-zero afterwards.
        if (labelBaseline == 0) {
            Paint.FontMetrics labelFm = textPaint.getFontMetrics();
            labelTextHeight = labelFm.bottom - labelFm.top;
            labelBaseline = (labelFm.bottom - labelFm.top) / 2 - labelFm.bottom;
        }

        labelY = textHeight + topGap + chartHeight + labelGap;
        for (int i = 0; i < levelNames.length; i++) {
            // Each level name is centred under its matching grid line, in a band that starts
            // labelGap below the chart.
            canvas.drawText(levelNames[i], marginLeft + i * userSegment + zoom, labelTextHeight / 2 + labelY + labelBaseline, textPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float height = 0;
        // Adds up the top number row, the gap, the chart and the label gap, plus one more text
        // height for the labels.
        height += topGap + chartHeight + labelGap + textHeight * 2;
        // The width always comes from the screen and the measure specs are not read.
        setMeasuredDimension(ScreenUtil.getScreenWidth(), (int) height);
    }

    public ReportView(Context context) {
        this(context, null);
    }

    public ReportView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReportView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every other constructor chains to this one, so initDrawing runs exactly once for each
     * instance.
     */
    public ReportView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initDrawing();
    }
}
