package com.vallenix.android.uni.ui.chart;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.vallenix.android.zhaojiao.R;

import java.util.List;

import unnamed.ChartBackgroundView;
import unnamed.ChartPoint;
import unnamed.SelectListener2;

/**
 * 折线图表
 */
public class SeriesLinearView extends FrameLayout
{

    private int pointFillColor;

    private int yTextSize;

    private int yTextColor;

    private int gridColor;

    private int yWidth;

    int yStepHeight;

    private int yTextMarginTop;

    private int yPaddingLeft;

    private int focusLineColor;

    private int xHeight;

    int popupTextColor;

    private boolean xVisible = true; // 是否显示X坐标轴

    /**
     * One Paint is shared through getPaint and keeps the color, text size and stroke width from
     * its last use, so each drawing step sets what it needs first.
     */
    private Paint paint;

    // ///////目标值////////////
    int[] yValues = new int[0];

    String[] xLabels = new String[0];

    /**
     * Taken from the last entry of yValues, so that entry is the top of the scale; values are
     * plotted as a fraction of it.
     */
    int maxValue;

    /**
     * Null until setData. isDataEmpty treats null or empty as no data, and PointView then skips
     * its own measuring and all drawing.
     */
    List<ChartPoint> points;

    /**
     * Read at the focus index during drawing, so it needs an entry at every index the focus can
     * take.
     */
    List<ChartPoint> averagePoints;

    // /////////定制数据///////////
    int xStepWidth;

    int pointRadius;

    int pointLineWidth;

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

    int popupTriangleHeight;

    private ChartBackgroundView backgroundView;

    public SeriesLinearView$PointView pointView;

    /**
     * Index into points of the highlighted column. While a tap is handled it briefly holds a pixel
     * x instead.
     */
    int focusIndex = 0;

    SelectListener2 selectListener;

    /**
     * There is no data when either the Y scale or the point list is null or empty.
     */
    public static boolean isDataEmpty(SeriesLinearView data)
    {
        return data.yValues == null || data.yValues.length == 0 || data.points == null
                || data.points.size() == 0;
    }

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
     * Draws dots of radius 2 every 8 px from startX toward endX at height y. For example, startX 0
     * and endX 20 give dots at 0, 8 and 16. Nothing is drawn when endX is left of startX.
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
    public void setSelectListener(SelectListener2 listener)
    {
        this.selectListener = listener;
    }

    public void setXVisible(boolean xVisible)
    {
        this.xVisible = xVisible;
    }

    /**
     * Focuses the last point. With an empty list that is -1, which the range check rejects, so the
     * old focus stays.
     */
    public void setData(int[] yValues, List<ChartPoint> points, List<ChartPoint> averagePoints)
    {
        setData(yValues, points, averagePoints, points.size() - 1);
    }

    /**
     * yValues must hold at least one entry, or reading the maximum throws. The lists are stored by
     * reference.
     */
    public void setData(int[] yValues, List<ChartPoint> points, List<ChartPoint> averagePoints,
            int focusIndex)
    {
        this.yValues = yValues;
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

        // An out-of-range focus index is ignored and the previous focus is kept.
        if (xLabels.length != 0 && focusIndex >= 0 && focusIndex < xLabels.length)
        {
            this.focusIndex = focusIndex;
        }

        // 控制重绘
        backgroundView.requestLayout();
        // PointView's measured size depends on the number of points and Y steps, so both children
        // and this view are laid out again before redrawing.
        pointView.requestLayout();
        requestLayout();
        backgroundView.invalidate();
        pointView.invalidate();
    }

    public int getFocusIndex()
    {
        return this.focusIndex;
    };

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
        // Height of an equilateral triangle, which is the side times √3/2. A side of 12 gives 10
        // after truncation.
        popupTriangleHeight = (int) (0.866F * popupTriangleSize);

        mineColor = res.getColor(R.color.mkds_history_mine);
        averageColor = res.getColor(R.color.mkds_history_avg);

        paint = new Paint();
        paint.setAntiAlias(true);

        // 初始化子视图
        backgroundView = new ChartBackgroundView(this, getContext());
        // -1 is MATCH_PARENT for width and height, so the background covers the whole chart.
        addView(backgroundView, -1, -1);

        pointView = new SeriesLinearView$PointView(this, getContext());
        addView(pointView);

        // Layout params exist only after addView has assigned FrameLayout params. The left margin
        // shifts the plot past the Y-axis column and the content padding.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) pointView.getLayoutParams();
        params.leftMargin = yWidth + contentPaddingLeft;
        pointView.setLayoutParams(params);
    }


}
