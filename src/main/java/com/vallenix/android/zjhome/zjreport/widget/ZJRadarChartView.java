/*
 * Draws a radar chart as a FrameLayout that both paints polygons and hosts one TextView per axis
 * label. setData replaces the label views and the data sets, then asks for a new layout and a
 * redraw. onLayout places each label just outside the rim. onDraw draws four grid rings and then
 * each data set's polygon, all through point, which maps an axis index and a value to coordinates.
 * The number of axes is the number of labels, so values beyond it are not drawn and missing values
 * count as 0. setLabelDecorator styles only the labels that exist at that moment, so labels made
 * by a later setData are unstyled.
 */
package com.vallenix.android.zjhome.zjreport.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A radar chart: one axis a label, each data set a polygon of values from 0 (centre) to 1 (rim);
 * the labels are text views around the rim that a decorator may style.
 */
public class ZJRadarChartView extends FrameLayout {

    /** One polygon: its values, fill and stroke colours, stroke width, style and whether it is filled. */
    public static class DataSet {
        public static final int DEFAULT_STYLE = 0;
        public final List<Float> values;
        public final int fillColor;
        public final int strokeColor;
        public final int strokeWidth;
        public final int style;
        public final boolean fill;

        public DataSet(List<Float> values, int fillColor, int strokeColor, int strokeWidth, int style, boolean fill) {
            this.values = values;
            this.fillColor = fillColor;
            this.strokeColor = strokeColor;
            this.strokeWidth = strokeWidth;
            this.style = style;
            this.fill = fill;
        }
    }

    /** Styles a label's text view. */
    public interface LabelDecorator {
        void decorate(TextView textView, boolean isLabel);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<TextView> labels = new ArrayList<>();
    private List<DataSet> dataSets = new ArrayList<>();

    public ZJRadarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ViewGroup skips onDraw by default; turning that off lets the chart paint its rings and
        // polygons.
        setWillNotDraw(false);
    }

    public void setData(List<String> labelTexts, List<DataSet> dataSets) {
        this.dataSets = dataSets;
        // Old label views are removed from the layout before the list is cleared, so repeated
        // calls do not pile up views.
        for (TextView label : labels) {
            removeView(label);
        }
        labels.clear();
        for (String text : labelTexts) {
            TextView label = new TextView(getContext());
            label.setText(text);
            addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            labels.add(label);
        }
        // requestLayout makes onLayout place the new labels, and invalidate redraws the polygons
        // for the new number of axes.
        requestLayout();
        invalidate();
    }

    public void setLabelDecorator(LabelDecorator decorator) {
        for (TextView label : labels) {
            decorator.decorate(label, true);
        }
    }

    public List<TextView> getLabels() {
        return labels;
    }

    private float[] point(int index, float value, float radius) {
        // Axis 0 points straight up (angle −90°) and the others follow clockwise at equal steps,
        // because screen y grows downward. With 4 labels the axes point up, right, down and left.
        // Math.max keeps the division defined when there are no labels.
        double angle = -Math.PI / 2 + 2 * Math.PI * index / Math.max(1, labels.size());
        // value scales the distance from the centre: 1 lies on the rim and 0 at the centre.
        return new float[]{getWidth() / 2f + (float) Math.cos(angle) * radius * value,
                getHeight() / 2f + (float) Math.sin(angle) * radius * value};
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Radius is 70% of half the smaller side, leaving room for labels outside the rim; a
        // 400×300 view gives 105. onDraw uses the same formula, so labels and polygons line up.
        float radius = Math.min(getWidth(), getHeight()) / 2f * 0.7f;
        for (int i = 0; i < labels.size(); i++) {
            TextView label = labels.get(i);
            // Each label sits at 1.25 times the radius on its axis and is centred on that point by
            // its measured size.
            float[] p = point(i, 1.25f, radius);
            int x = (int) (p[0] - label.getMeasuredWidth() / 2f);
            int y = (int) (p[1] - label.getMeasuredHeight() / 2f);
            label.layout(x, y, x + label.getMeasuredWidth(), y + label.getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f * 0.7f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(0xFFE4E7EB);
        // Grid rings are drawn at a quarter, half, three quarters and the full radius, before the
        // data so the polygons lie over them.
        for (int ring = 1; ring <= 4; ring++) {
            canvas.drawPath(polygon(null, ring / 4f, radius), paint);
        }
        for (DataSet set : dataSets) {
            Path path = polygon(set.values, 1, radius);
            // The fill goes first and the stroke over it, so the outline stays visible. A stroke
            // width below 1 is drawn as 1.
            if (set.fill) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.fillColor);
                canvas.drawPath(path, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.strokeColor);
            paint.setStrokeWidth(Math.max(1, set.strokeWidth));
            canvas.drawPath(path, paint);
        }
    }

    private Path polygon(List<Float> values, float scale, float radius) {
        Path path = new Path();
        for (int i = 0; i < labels.size(); i++) {
            // With values null every vertex uses scale, which gives the grid rings. Otherwise each
            // axis takes its own value, and an axis with no value falls to the centre.
            float value = values == null ? scale : (i < values.size() ? values.get(i) : 0);
            float[] p = point(i, value, radius);
            if (i == 0) {
                path.moveTo(p[0], p[1]);
            } else {
                path.lineTo(p[0], p[1]);
            }
        }
        // Closing joins the last vertex back to the first. With no labels the path stays empty.
        path.close();
        return path;
    }
}
