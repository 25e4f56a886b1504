/*
 * Draws a horizontally scrollable line chart with two series, the user's points and an average,
 * over horizontal grid values, plus x labels, a focus marker and value popups at the focused
 * column. SeriesLinearView loads its colors and sizes from resources in init and stores the data
 * given to setData. It hosts a ChartBackgroundView that fills the frame and a PointView shifted
 * right past the y-axis column. PointView reads the owner's fields directly or through the static
 * accessors and sizes itself from the point count. It paints both series and the popups at
 * focusIndex, turns drags into horizontal scrolling and turns taps into a new focusIndex, which it
 * reports to the ChartSelectListener. Nothing is measured or drawn from data until setData
 * supplies non-empty yValues and points.
 */
package com.vallenix.android.uni.ui.chart;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.vallenix.android.zhaojiao.R;

import java.util.List;

import unnamed.ChartBackgroundView;
import unnamed.ChartPoint;
import unnamed.ChartSelectListener;

/**
 * 折线图表
 */
public class SeriesLinearView extends FrameLayout
{

    /**
     * Color of the inner disc that turns each unfocused point into a ring.
     */
    private int pointFillColor;

    private int yTextSize;

    private int yTextColor;

    private int gridColor;

    private int yWidth;

    /**
     * Pixel height of one grid row. The plot spans yValues.length + 1 rows, with one row above the
     * maximum value and one below the zero line.
     */
    int yStepHeight;

    private int yTextMarginTop;

    private int yPaddingLeft;

    private int focusLineColor;

    private int xHeight;

    int popupTextColor;

    /**
     * When false, the measured height leaves out xHeight, and neither the labels nor the focus
     * triangle are drawn.
     */
    private boolean xVisible = true; // 是否显示X坐标轴

    /**
     * One Paint is shared by every drawing step. Each step sets its own color, text size or stroke
     * width first; a step that skipped this would inherit whatever the previous step left.
     */
    private Paint paint;

    // ///////目标值////////////
    int[] yValues = new int[0];

    /**
     * Filled from each point's label in setData. Its length bounds the accepted focus indices and
     * the tappable width.
     */
    String[] xLabels = new String[0];

    /**
     * Value drawn on the top grid row. It is taken from the last entry of yValues, so the y
     * mapping treats that entry as the largest.
     */
    int maxValue;

    /**
     * The user's series. Its size also fixes the column count, and with it the measured width and
     * the labels.
     */
    List<ChartPoint> points;

    /**
     * Drawn over its own length, but onDraw also reads it at focusIndex and focusIndex - 1, so it
     * needs entries at those positions.
     */
    List<ChartPoint> averagePoints;

    // /////////定制数据///////////
    int xStepWidth;

    /**
     * Outer radius of each point. Unfocused points keep a ring pointLineWidth thick around the
     * fill-colored center.
     */
    int pointRadius;

    int pointLineWidth;

    /**
     * Used twice: once as PointView's left margin, and again as the offset of the first column
     * inside PointView.
     */
    int contentPaddingLeft;

    int contentPaddingRight;

    int mineColor;

    int averageColor;

    int popupTextSize;

    int popupPadding;

    int popupRadius;

    int xTextColor;

    int focusTextColor;

    int xTextSize;

    int popupTriangleSize;

    /**
     * Height of the popup and focus triangles, derived from popupTriangleSize in init.
     */
    int popupTriangleHeight;

    private ChartBackgroundView backgroundView;

    public PointView pointView;

    /**
     * Column that gets the highlighted label, the solid point and the popups. During ACTION_UP it
     * briefly holds a pixel coordinate before being turned back into a column.
     */
    int focusIndex = 0;

    /**
     * Optional; every callback site checks it for null first.
     */
    ChartSelectListener selectListener;

    /**
     * True while either yValues or points is null or empty. PointView then skips custom measuring
     * and drawing.
     */
    public static boolean isDataEmpty(SeriesLinearView data)
    {
        return data.yValues == null || data.yValues.length == 0 || data.points == null
                || data.points.size() == 0;
    }

    /**
     * These static accessors give the nested views read access to private fields of the chart they
     * belong to.
     */
    public static int[] getYValues(SeriesLinearView data)
    {
        return data.yValues;
    }

    public static int getYStepHeight(SeriesLinearView data)
    {
        return data.yStepHeight;
    }

    public static boolean isXVisible(SeriesLinearView data)
    {
        return data.xVisible;
    }

    public static int getXHeight(SeriesLinearView data)
    {
        return data.xHeight;
    }

    public static int getPointFillColor(SeriesLinearView data)
    {
        return data.pointFillColor;
    }

    public static int getFocusLineColor(SeriesLinearView data)
    {
        return data.focusLineColor;
    }

    public static Paint getPaint(SeriesLinearView data)
    {
        return data.paint;
    }

    public static int getYPaddingLeft(SeriesLinearView data)
    {
        return data.yPaddingLeft;
    }

    public static int getGridColor(SeriesLinearView data)
    {
        return data.gridColor;
    }

    public static int getYTextSize(SeriesLinearView data)
    {
        return data.yTextSize;
    }

    public static int getYTextColor(SeriesLinearView data)
    {
        return data.yTextColor;
    }

    public static int getYTextMarginTop(SeriesLinearView data)
    {
        return data.yTextMarginTop;
    }

    /**
     * Draws dots of radius 2 every 8 pixels, all at height y, from startX up to endX. For example,
     * startX 30 and endX 90 give eight dots, at 30, 38, … 86.
     */
    public static void drawDottedLine(SeriesLinearView data, Canvas canvas, int startX, int endX,
            int y, Paint paint)
    {
        final int radius = 2;
        final int step = radius * 4;
        int len = endX - startX;
        int i = 0;
        while (i <= len)
        {
            canvas.drawCircle(startX + i, y, 2, paint);
            i += step;
        }
    }

    /**
     * Each constructor ends in init, which builds the child views, so a chart always has both
     * children.
     */
    public SeriesLinearView(Context context)
    {
        super(context);
        init();
    }

    public SeriesLinearView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public SeriesLinearView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init();
    }

    // ///数据设置////////////
    public void setSelectListener(ChartSelectListener listener)
    {
        this.selectListener = listener;
    }

    public void setXVisible(boolean xVisible)
    {
        this.xVisible = xVisible;
    }

    /**
     * Focuses the last point by default. With an empty list this passes -1, which the range check
     * rejects, so the current focusIndex stays.
     */
    public void setData(int[] yValues, List<ChartPoint> points, List<ChartPoint> averagePoints)
    {
        setData(yValues, points, averagePoints, points.size() - 1);
    }

    /**
     * yValues must be non-empty, because its last entry is read as maxValue, and points must be
     * non-null.
     */
    public void setData(int[] yValues, List<ChartPoint> points, List<ChartPoint> averagePoints,
            int focusIndex)
    {
        this.yValues = yValues;
        // With yValues {0, 50, 100}, maxValue is 100, and a value of 100 is mapped onto the top
        // grid row.
        maxValue = yValues[yValues.length - 1];
        this.points = points;
        this.averagePoints = averagePoints;

        // 初始化xLabels
        if (points.size() == 0)
        {
            this.xLabels = new String[0];
        }
        else
        {
            this.xLabels = new String[points.size()];
            for (int i = 0; i < points.size(); ++i)
            {
                this.xLabels[i] = points.get(i).label;
            }
        }

        // An out-of-range focusIndex is ignored and the previous one is kept.
        if (xLabels.length != 0 && focusIndex >= 0 && focusIndex < xLabels.length)
        {
            this.focusIndex = focusIndex;
        }

        // 控制重绘
        backgroundView.requestLayout();
        // The measured size of PointView depends on the point and grid counts, so a new layout
        // pass is requested. The invalidate calls repaint even when the size stays the same.
        pointView.requestLayout();
        requestLayout();
        backgroundView.invalidate();
        pointView.invalidate();
    }

    public int getFocusIndex()
    {
        return this.focusIndex;
    };

    /**
     * Loads every default dimension and color, then builds the two child views in z-order: the
     * background first, the points on top.
     */
    private void init()
    {
        Resources res = getResources();

        // 默认数据
        pointFillColor = res.getColor(R.color.white_default);

        yTextSize = res.getDimensionPixelOffset(R.dimen.chart_linear_y_text_size);
        yTextColor = res.getColor(R.color.text_gray_light);
        gridColor = res.getColor(R.color.divider_gray);
        yWidth = res.getDimensionPixelOffset(R.dimen.chart_linear_y_width);
        yStepHeight = res.getDimensionPixelOffset(R.dimen.chart_linear_y_step_height);
        yTextMarginTop = res.getDimensionPixelOffset(R.dimen.chart_linear_y_text_margin_top);
        yPaddingLeft = res.getDimensionPixelOffset(R.dimen.chart_linear_y_padding_left);
        focusLineColor = res.getColor(R.color.divider_gray);

        xTextSize = res.getDimensionPixelOffset(R.dimen.chart_linear_x_text_size);
        xTextColor = res.getColor(R.color.text_gray_light);
        focusTextColor = res.getColor(R.color.text_blue);

        xHeight = res.getDimensionPixelOffset(R.dimen.chart_linear_x_height);

        xStepWidth = res.getDimensionPixelOffset(R.dimen.chart_linear_x_step_width);

        pointRadius = res.getDimensionPixelOffset(R.dimen.chart_linear_point_radius);
        pointLineWidth = res.getDimensionPixelOffset(R.dimen.chart_linear_point_line_width);

        contentPaddingLeft = res
                .getDimensionPixelOffset(R.dimen.chart_linear_content_padding_left);
        contentPaddingRight = res.getDimensionPixelOffset(R.dimen.chart_linear_content_padding_right);

        popupTextColor = res.getColor(R.color.text_white);
        popupTextSize = res.getDimensionPixelOffset(R.dimen.chart_linear_popup_text_size);
        popupPadding = res.getDimensionPixelOffset(R.dimen.chart_linear_popup_padding);
        popupRadius = res.getDimensionPixelOffset(R.dimen.chart_linear_popup_radius);
        popupTriangleSize = res.getDimensionPixelOffset(R.dimen.chart_linear_popup_triangle);
        // 0.866 approximates the height-to-side ratio of an equilateral triangle. A side of 20 px
        // gives a height of 17.
        popupTriangleHeight = (int) (0.866F * popupTriangleSize);

        mineColor = res.getColor(R.color.mkds_history_mine);
        averageColor = res.getColor(R.color.mkds_history_avg);

        // Anti-aliasing keeps the circles, lines and text smooth.
        paint = new Paint();
        paint.setAntiAlias(true);

        // 初始化子视图
        backgroundView = new ChartBackgroundView(this, getContext());
        // -1 is MATCH_PARENT, so the background covers the whole frame.
        addView(backgroundView, -1, -1);

        pointView = new PointView(this, getContext());
        addView(pointView);

        // The cast relies on the FrameLayout params assigned by addView. The left margin moves the
        // point content past the y-axis column.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) pointView.getLayoutParams();
        params.leftMargin = yWidth + contentPaddingLeft;
        pointView.setLayoutParams(params);
    }


    /**
     * Point视图 监听触摸
     */
    public static final class PointView extends View
    {

        /**
         * 0 means a pending tap, or a press not yet held long enough to drag; 1 means a drag that
         * scrolls.
         */
        private int touchState = 0;

        /**
         * Last x seen while dragging, used to compute each move's delta.
         */
        private float touchX = 0;

        /**
         * Set in onMeasure to the width offered by the parent, not to the content width. The
         * scroll clamp compares getWidth() with it.
         */
        public int width = 0;

        /**
         * Time of ACTION_DOWN. A move is treated as a drag only once 100 ms have passed since
         * then.
         */
        private long downTime = 0;

        private SeriesLinearView owner;

        public PointView(SeriesLinearView owner, Context context)
        {
            super(context);
            this.owner = owner;
        }

        /**
         * The content width is the two paddings plus one xStepWidth per point. For example, 20 +
         * 20 + 5 × 60 = 340. The height is (yValues.length + 1) grid rows, plus xHeight when the
         * axis is shown.
         */
        @Override
        protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
        {
            int width = 0;
            int height = 0;

            if (SeriesLinearView.isDataEmpty(owner))
            {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }

            width = owner.contentPaddingLeft + owner.contentPaddingRight + owner.points.size()
                    * owner.xStepWidth;
            height = (SeriesLinearView.getYValues(owner).length + 1)
                    * SeriesLinearView.getYStepHeight(owner);
            if (SeriesLinearView.isXVisible(owner))
            {
                height += SeriesLinearView.getXHeight(owner);
            }

            this.width = MeasureSpec.getSize(widthMeasureSpec);

            setMeasuredDimension(width, height);
        }

        /**
         * Paints in layers: axis labels and focus triangle, then the average series, then the
         * user's series on top, then the two popups.
         */
        @Override
        protected final void onDraw(Canvas canvas)
        {
            if (SeriesLinearView.isDataEmpty(owner))
            {
                return;
            }

            // 画轴
            if (SeriesLinearView.isXVisible(owner))
            {
                // Top of the x-axis band. This is the bottom of the plot's yValues.length + 1
                // rows.
                final int startY = (SeriesLinearView.getYValues(owner).length + 1)
                        * SeriesLinearView.getYStepHeight(owner);
                int x = 0;
                int y = 0;
                // 画X轴坐标标签
                SeriesLinearView.getPaint(owner).setTextSize(owner.xTextSize);
                SeriesLinearView.getPaint(owner).setColor(owner.xTextColor);
                x = owner.contentPaddingLeft;
                // Baseline that roughly centers the text vertically in the band. With xHeight 40
                // and xTextSize 20, it sits 30 px below startY.
                y = startY + owner.xTextSize
                        + (SeriesLinearView.getXHeight(owner) - owner.xTextSize) / 2;
                for (int i = 0; i < owner.xLabels.length; ++i)
                {
                    if (owner.focusIndex == i)
                    {
                        SeriesLinearView.getPaint(owner).setColor(owner.focusTextColor);
                    }
                    else
                    {
                        SeriesLinearView.getPaint(owner).setColor(owner.xTextColor);
                    }
                    String xLabel = owner.xLabels[i];
                    float measuredTextWidth = SeriesLinearView.getPaint(owner).measureText(xLabel);
                    // Centers each label within its column. A 30 px label in a 60 px column gets a
                    // 15 px inset.
                    float leftPadding = (owner.xStepWidth - measuredTextWidth) / 2;
                    canvas.drawText(xLabel, (int) (leftPadding + (i * owner.xStepWidth + x)), y,
                            SeriesLinearView.getPaint(owner));
                }

                // 画焦点
                SeriesLinearView.getPaint(owner).setColor(SeriesLinearView.getFocusLineColor(owner));
                // Upward-pointing triangle whose base sits on the top edge of the axis band, under
                // the focused column.
                int focusPointX = getPointX(owner.focusIndex);
                Path path = new Path();
                path.moveTo(focusPointX, startY - owner.popupTriangleHeight);
                path.lineTo(focusPointX - owner.popupTriangleSize / 2, startY);
                path.lineTo(focusPointX + owner.popupTriangleSize / 2, startY);
                path.close();
                canvas.drawPath(path, SeriesLinearView.getPaint(owner));
            }

            // Sets the stroke width for the connecting lines. Circles are drawn with the paint's
            // default fill style, so the stroke width does not affect them.
            SeriesLinearView.getPaint(owner).setStrokeWidth(owner.pointLineWidth);
            // 画平均线
            drawSeries(canvas, owner.averagePoints, owner.averageColor);
            // 画我的分数线
            drawSeries(canvas, owner.points, owner.mineColor);

            // 画焦点弹出小块
            ChartPoint prevMinePoint = null;
            ChartPoint prevAvgPoint = null;
            // At column 0 there is no previous point, so computeY falls back to its first-point
            // rule.
            if (owner.focusIndex != 0)
            {
                prevMinePoint = owner.points.get(owner.focusIndex - 1);
                prevAvgPoint = owner.averagePoints.get(owner.focusIndex - 1);
            }
            ChartPoint minePoint = owner.points.get(owner.focusIndex);
            ChartPoint averagePoint = owner.averagePoints.get(owner.focusIndex);

            int focusX = getPointX(owner.focusIndex);
            float mineRealY = computeY(prevMinePoint, minePoint);
            float averageRealY = computeY(prevAvgPoint, averagePoint);
            // Same mapping as in drawSeries. For example, with yValues {0, 50, 100}, yStepHeight
            // 40 and a value of 50: 40 + 40 × 2 × 0.5 = 80 px.
            int mineY = (int) (owner.yStepHeight + owner.yStepHeight * (owner.yValues.length - 1)
                    * (1f - mineRealY * 1f / owner.maxValue));
            int averageY = (int) (owner.yStepHeight + owner.yStepHeight * (owner.yValues.length - 1)
                    * (1f - averageRealY * 1f / owner.maxValue));

            // The higher series gets its popup above its point, and the lower one gets its popup
            // below, so the two popups point away from each other.
            if (mineRealY >= averageRealY)
            {
                drawPopup(canvas, focusX, mineY, minePoint.popupText, owner.mineColor, false);
                drawPopup(canvas, focusX, averageY, averagePoint.popupText, owner.averageColor, true);
            }
            else
            {
                drawPopup(canvas, focusX, mineY, minePoint.popupText, owner.mineColor, true);
                drawPopup(canvas, focusX, averageY, averagePoint.popupText, owner.averageColor, false);
            }

            // Fires after every layer is painted. It does not fire when the data is empty, because
            // of the early return.
            if (owner.selectListener != null)
            {
                owner.selectListener.onDrawFinished();
            }
        }

        /**
         * Walks the points left to right. For each one it draws the segment to the next point,
         * then the point itself, so each point covers the end of the incoming segment.
         */
        private void drawSeries(Canvas canvas, List<ChartPoint> points, int color)
        {
            ChartPoint prevPoint = null;
            ChartPoint currentPoint = null;
            ChartPoint nextPoint = null;
            int currentX = 0;
            int currentY = 0;
            int nextX = 0;
            int nextY = 0;

            SeriesLinearView.getPaint(owner).setColor(color);
            for (int i = 0; i < points.size(); ++i)
            {
                currentPoint = points.get(i);
                // The last point has no next point, so it gets a circle but no outgoing segment.
                nextPoint = i + 1 < points.size() ? points.get(i + 1) : null;

                // Center of column i. With contentPaddingLeft 20 and xStepWidth 60, column 2 is at
                // 20 + 120 + 30 = 170.
                currentX = owner.contentPaddingLeft + i * owner.xStepWidth + owner.xStepWidth / 2;
                currentY = (int) (owner.yStepHeight + owner.yStepHeight * (owner.yValues.length - 1)
                        * (1f - computeY(prevPoint, currentPoint) * 1f / owner.maxValue));
                if (nextPoint != null)
                {
                    nextX = owner.contentPaddingLeft + (i + 1) * owner.xStepWidth
                            + owner.xStepWidth / 2;
                    nextY = (int) (owner.yStepHeight + owner.yStepHeight * (owner.yValues.length - 1)
                            * (1f - computeY(currentPoint, nextPoint) * 1f / owner.maxValue));
                    // A segment into a dotted point is drawn flat at the current point's height,
                    // as a row of dots, instead of as a sloped line.
                    if (nextPoint.isDotted())
                    {
                        SeriesLinearView.drawDottedLine(owner, canvas, currentX, nextX, currentY,
                                SeriesLinearView.getPaint(owner));
                    }
                    else
                    {
                        canvas.drawLine(currentX, currentY, nextX, nextY,
                                SeriesLinearView.getPaint(owner));
                    }
                }
                // The focused point stays a solid disc. Other points get their center re-filled,
                // and the paint's color is then restored for the next segment.
                if (owner.focusIndex == i)
                {
                    canvas.drawCircle(currentX, currentY, owner.pointRadius,
                            SeriesLinearView.getPaint(owner));
                }
                else
                {
                    canvas.drawCircle(currentX, currentY, owner.pointRadius,
                            SeriesLinearView.getPaint(owner));
                    SeriesLinearView.getPaint(owner).setColor(
                            SeriesLinearView.getPointFillColor(owner));
                    canvas.drawCircle(currentX, currentY, owner.pointRadius - owner.pointLineWidth,
                            SeriesLinearView.getPaint(owner));
                    SeriesLinearView.getPaint(owner).setColor(color);
                }
                // computeY needs the previous point to place the next dotted point.
                prevPoint = currentPoint;
            }
        }

        /**
         * Draws a rounded label box with a triangle pointing at (popupPointX, popupPointY),
         * centered horizontally on that x. The triangle is offset from the point by half its
         * height.
         */
        private void drawPopup(Canvas canvas, int popupPointX, int popupPointY, String text,
                int colorBg, boolean isUp)
        {
            SeriesLinearView.getPaint(owner).setTextSize(owner.popupTextSize);
            SeriesLinearView.getPaint(owner).setColor(colorBg);
            int textWidth = (int) SeriesLinearView.getPaint(owner).measureText(text);
            int bgWidth = textWidth + owner.popupPadding * 2;
            int bgHeight = owner.popupTextSize + owner.popupPadding * 2;
            int popupY = 0;
            // Extra line spacing beyond the text size. The baseline is lifted by this amount so
            // the text sits inside the box.
            int diff = (int) (SeriesLinearView.getPaint(owner).getFontSpacing() - owner.popupTextSize);
            // When isUp is true, the triangle points up and the box hangs below the point.
            // Otherwise the triangle points down and the box sits above it.
            if (isUp)
            {
                popupY = popupPointY + owner.popupTriangleHeight / 2;
                Path pathUp = new Path();
                pathUp.moveTo(popupPointX, popupY);
                pathUp.lineTo(popupPointX - owner.popupTriangleSize / 2,
                        popupY + owner.popupTriangleHeight);
                pathUp.lineTo(popupPointX + owner.popupTriangleSize / 2,
                        popupY + owner.popupTriangleHeight);
                pathUp.close();
                canvas.drawPath(pathUp, SeriesLinearView.getPaint(owner));

                canvas.drawRoundRect(new RectF(popupPointX - bgWidth / 2, popupY
                        + owner.popupTriangleHeight, popupPointX + bgWidth / 2, popupY
                        + owner.popupTriangleHeight + bgHeight), owner.popupRadius, owner.popupRadius,
                        SeriesLinearView.getPaint(owner));
                SeriesLinearView.getPaint(owner).setColor(owner.popupTextColor);
                canvas.drawText(text, popupPointX - textWidth / 2, popupY + owner.popupTriangleHeight
                        + owner.popupPadding + owner.popupTextSize - diff,
                        SeriesLinearView.getPaint(owner));
            }
            else
            {
                popupY = popupPointY - owner.popupTriangleHeight / 2;
                Path pathUp = new Path();
                pathUp.moveTo(popupPointX, popupY);
                pathUp.lineTo(popupPointX - owner.popupTriangleSize / 2,
                        popupY - owner.popupTriangleHeight);
                pathUp.lineTo(popupPointX + owner.popupTriangleSize / 2,
                        popupY - owner.popupTriangleHeight);
                pathUp.close();
                canvas.drawPath(pathUp, SeriesLinearView.getPaint(owner));

                canvas.drawRoundRect(new RectF(popupPointX - bgWidth / 2, popupY
                        - owner.popupTriangleHeight - bgHeight, popupPointX + bgWidth / 2, popupY
                        - owner.popupTriangleHeight), owner.popupRadius, owner.popupRadius,
                        SeriesLinearView.getPaint(owner));
                SeriesLinearView.getPaint(owner).setColor(owner.popupTextColor);
                canvas.drawText(text, popupPointX - textWidth / 2, popupY - owner.popupTriangleHeight
                        - owner.popupPadding - diff, SeriesLinearView.getPaint(owner));
            }
        }

        /**
         * 迭代用，可以获取到点的正确的Y坐标
         */
        private float computeY(ChartPoint prevPoint, ChartPoint currentPoint)
        {
            // Returns the value used to place a point. A non-dotted point uses its own value. A
            // dotted point reuses the raw value of the previous point. A dotted first point uses
            // 0.6 × the last yValues entry; with {0, 50, 100} that is 60.
            float y = 0;

            if (currentPoint.isDotted())
            {
                if (prevPoint == null)
                {
                    // 第一个点作为噪音点处理
                    y = SeriesLinearView.getYValues(owner)[SeriesLinearView.getYValues(owner).length - 1] * 0.6f;
                }
                else
                {
                    // 用前一点的值
                    y = prevPoint.value;
                }
            }
            else
            {
                y = currentPoint.value;
            }

            return y;
        }

        /**
         * Same column-center formula as drawSeries, used for the focus triangle and the popups.
         */
        private int getPointX(int i)
        {
            return owner.contentPaddingLeft + owner.xStepWidth * i + owner.xStepWidth / 2;
        }

        /**
         * Always returns true, so this view claims every touch sequence that reaches it.
         */
        @Override
        public final boolean dispatchTouchEvent(MotionEvent event)
        {
            // 永远消耗掉事件
            super.dispatchTouchEvent(event);
            return true;
        }

        /**
         * 触摸不能出界
         */
        @Override
        public final boolean onTouchEvent(MotionEvent event)
        {
            // Tells a tap from a drag. Moves within 100 ms of the press are ignored. Once a drag
            // starts, moves scroll the view. An UP event without a drag selects the tapped column.
            switch (event.getAction())
            {
                case MotionEvent.ACTION_DOWN:
                {
                    touchState = 0;
                    downTime = System.currentTimeMillis();
                    if (owner.selectListener != null)
                    {
                        owner.selectListener.onTouchStateChanged(true);
                    }
                    break;
                }
                case MotionEvent.ACTION_MOVE:
                {
                    // The first move after 100 ms only records the starting x. Scrolling begins
                    // with the next move.
                    if (touchState == 0 && (System.currentTimeMillis() - downTime > 100))
                    {
                        touchState = 1;
                        touchX = event.getX();
                        return true;
                    }
                    if (1 == touchState)
                    {
                        // A positive dx means the finger moved left, so content should scroll
                        // right. touchX is updated every time so that deltas do not accumulate.
                        int dx = (int) (touchX - event.getX());
                        touchX = event.getX();
                        if (dx == 0)
                        {
                            return true;
                        }

                        // 计算可以滚动最大距离
                        int absDx = 0;
                        int scrollX = this.getScrollX();
                        // Clamps scrollX to the range 0 … getWidth() - width. For example, with
                        // getWidth 800, width 500 and scrollX 250, at most 50 more px is allowed,
                        // so a dx of 80 becomes 50.
                        if (dx > 0)
                        {
                            if (this.getWidth() <= width)
                            {
                                absDx = 0;
                            }
                            else
                            {
                                absDx = this.getWidth() - width - scrollX;
                                if (dx <= absDx)
                                {
                                    absDx = dx;
                                }
                            }
                        }
                        else
                        {
                            // Leftward scrolling stops at scrollX 0. A dx of -80 with scrollX 30
                            // becomes -30.
                            if (Math.abs(dx) > scrollX)
                            {
                                absDx = -scrollX;
                            }
                            else
                            {
                                absDx = dx;
                            }
                        }

                        if (absDx != 0)
                        {
                            this.scrollBy(absDx, 0);
                        }
                    }
                    break;
                }
                case MotionEvent.ACTION_UP:
                {
                    if (touchState == 0)
                    {
                        int oldFocusIndex = owner.focusIndex;
                        // Converts the tap to content coordinates by adding the current scroll
                        // offset.
                        owner.focusIndex = (int) (event.getX() + this.getScrollX());
                        int leftPadding = owner.contentPaddingLeft;
                        // Taps on the left padding, or beyond the last column, keep the previous
                        // focus.
                        if (owner.focusIndex <= leftPadding
                                || owner.focusIndex >= leftPadding + owner.xLabels.length
                                        * owner.xStepWidth)
                        {
                            // 不在图表区域
                            owner.focusIndex = oldFocusIndex;
                        }
                        else
                        {
                            // With padding 20 and step 60, a tap at content x 100 gives (100 - 20)
                            // / 60 = column 1.
                            owner.focusIndex = (owner.focusIndex - leftPadding)
                                    / owner.xStepWidth;
                        }
                        if (oldFocusIndex != owner.focusIndex)
                        {
                            invalidate();
                            if (owner.selectListener != null)
                            {
                                owner.selectListener.onFocusChanged(owner.focusIndex);
                            }
                        }
                    }
                    else
                    {
                        // Ends the drag. A drag never changes focusIndex.
                        touchState = 0;
                    }
                    if (owner.selectListener != null)
                    {
                        owner.selectListener.onTouchStateChanged(false);
                    }
                    break;
                }
                // A cancelled gesture clears the drag state, and tells the listener the touch
                // ended, without changing the focus.
                case MotionEvent.ACTION_CANCEL:
                {
                    touchState = 0;
                    if (owner.selectListener != null)
                    {
                        owner.selectListener.onTouchStateChanged(false);
                    }
                    break;
                }
            }

            // Every action is reported as handled, matching dispatchTouchEvent.
            return true;
        }

    }
}
