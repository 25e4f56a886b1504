/*
 * Draws a horizontal strip of cells, one per SyllableItem, each with its pinyin above. Every cell
 * is a rectangle with a dashed outline and dashed midlines across both axes, rounded only at the
 * strip's outer ends. Line and text colours come from each item's tone. setSyllableDatas stores
 * the list and requests layout; onMeasure sizes the strip from the item count, and onDraw paints
 * cells left to right, each one painting over the edge it shares with the previous cell.
 */
package com.vallenix.android.mandarin.ui.practise.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.List;

import unnamed.DensityUtils;

public class SyllableView extends View {

    public float cellWidth;
    public float cellHeight;
    public float gap;
    public float hanziTextSize;
    public float pinyinTextSize;
    public Paint hanziPaint;
    public Paint pinyinPaint;
    /**
     * The caller's list itself, not a copy; changes to it show after the next layout or draw.
     */
    public List<SyllableItem> items;
    public float padding;
    public Paint linePaint;
    public float[] topRadii;
    public float[] middleRadii;
    public float[] lastRadii;
    public float[] singleRadii;
    public DashPathEffect dashEffect;
    public int defaultLineColor;
    public int tone1LineColor;
    public int tone2LineColor;
    public int defaultTextColor;
    public int tone1TextColor;
    public int tone2TextColor;
    public int backgroundLineColor;
    public float strokeWidth;
    public Path path;
    public float pinyinHeight;
    public float hanziBaseline;
    public float pinyinBaseline;
    public boolean showSyllable = true;

    /**
     * One syllable: displayed text, its pinyin and a tone number; tone 1 and 2 get their own
     * colours in these views, any other value the defaults.
     */
    public static class SyllableItem {

        public String text;
        public String pinyin;
        public int tone;

    }


    public SyllableView(Context context) {
        this(context, null);
    }

    public SyllableView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SyllableView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SyllableView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }


    public void init(){
        cellWidth = DensityUtils.dpToPx(50);
        cellHeight = DensityUtils.dpToPx(50);
        gap = DensityUtils.dpToPxFloat(5.5f);
        padding = DensityUtils.dpToPx(5);
        hanziTextSize = DensityUtils.spToPx(getContext(), 18f);
        pinyinTextSize = DensityUtils.spToPx(getContext(), 12f);
        // Radii in Path order top-left, top-right, bottom-right, bottom-left as x,y pairs:
        // topRadii rounds the left corners, lastRadii the right corners, singleRadii all four,
        // middleRadii none.
        topRadii = new float[]{padding, padding, 0, 0, 0, 0, padding, padding};
        middleRadii = new float[]{0, 0, 0, 0, 0, 0, 0, 0};
        lastRadii = new float[]{0, 0, padding, padding, padding, padding, 0, 0};
        singleRadii = new float[]{padding, padding, padding, padding,padding,padding, padding, padding};

        defaultLineColor = 0xFFBCCAF0;
        tone1LineColor = 0xFFFF894E;
        tone2LineColor = 0xFFD5D6D7;

        defaultTextColor = 0xFF2A52BE;
        tone1TextColor = 0xFFFE5500;
        tone2TextColor = 0xFFA3A4A7;
        backgroundLineColor = 0xFFFFFFFF;

        strokeWidth = DensityUtils.dpToPx(1);

        linePaint = new Paint();
        // Dashes of 2dp with 3.5dp gaps, applied to the cell outlines and midlines but not to the
        // edge cover line.
        dashEffect = new DashPathEffect(new float[]{DensityUtils.dpToPx(2), DensityUtils.dpToPxFloat(3.5f)}, 0);

        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setStrokeCap(Paint.Cap.ROUND);

        pinyinPaint = new Paint();
        pinyinPaint.setAntiAlias(true);
        pinyinPaint.setTextSize(pinyinTextSize);
        pinyinPaint.setTextAlign(Paint.Align.CENTER);
        pinyinPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        Paint.FontMetrics pinyinFontMetrics = pinyinPaint.getFontMetrics();
        pinyinHeight = pinyinFontMetrics.bottom - pinyinFontMetrics.top;

        hanziPaint = new Paint();
        hanziPaint.setAntiAlias(true);
        hanziPaint.setTextSize(hanziTextSize);
        hanziPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        hanziPaint.setTextAlign(Paint.Align.CENTER);

        path = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(items == null || items.size() == 0){
            return;
        }
        float pinyinBottom = pinyinHeight + gap;

        for(int i = 0; i < items.size(); i++){
            float[] radii;
            // A lone cell is rounded on all sides; otherwise the first and last cells take the
            // rounded ends and the rest stay square.
            if(items.size() == 1){
                radii = singleRadii;
            } else if(i == 0){
                radii = topRadii;
            } else if (i == items.size() - 1){
                radii = lastRadii;
            } else {
                radii = middleRadii;
            }

            SyllableItem item = items.get(i);

            int lineColor;
            int textColor;
            if(item.tone == 1){
                lineColor = tone1LineColor;
                textColor = tone1TextColor;
            } else if(item.tone == 2){
                lineColor = tone2LineColor;
                textColor = tone2TextColor;
            } else {
                lineColor = defaultLineColor;
                textColor = defaultTextColor;
            }

            path.reset();
            // A solid backgroundLineColor line over this cell's left edge covers the dashes the
            // previous cell drew there, so only this cell's dashes and colour show on the shared
            // edge.
            path.moveTo(i * cellWidth + strokeWidth / 2, pinyinBottom + strokeWidth / 2);
            path.lineTo(i * cellWidth + strokeWidth / 2, pinyinBottom + cellHeight + strokeWidth / 2);
            linePaint.setColor(backgroundLineColor);
            linePaint.setPathEffect(null);
            canvas.drawPath(path, linePaint);

            path.reset();
            // Cell i spans x from i * cellWidth + strokeWidth / 2, e.g. cellWidth 150 and
            // strokeWidth 3 put cell 2 at 301.5 to 451.5; the half stroke keeps the first outline
            // inside the view.
            path.addRoundRect(i * cellWidth + strokeWidth / 2, pinyinBottom + strokeWidth / 2,
                    (i + 1) * cellWidth + strokeWidth / 2, pinyinBottom + cellHeight + strokeWidth / 2, radii, Path.Direction.CW);
            // The horizontal midline joins the same path, so it is stroked with the same dashes
            // and colour as the outline.
            path.moveTo(i * cellWidth + strokeWidth / 2, pinyinBottom + cellHeight / 2 + strokeWidth / 2);
            path.lineTo((i + 1) * cellWidth + strokeWidth / 2, pinyinBottom + cellHeight / 2 + strokeWidth / 2);
            //中间区域竖向分割线
            path.moveTo(i * cellWidth + cellWidth / 2 + strokeWidth / 2, pinyinBottom + strokeWidth / 2);
            path.lineTo(i * cellWidth + cellWidth / 2 + strokeWidth / 2, pinyinBottom + cellHeight + strokeWidth / 2);
            linePaint.setColor(lineColor);
            linePaint.setPathEffect(dashEffect);
            canvas.drawPath(path, linePaint);

            // Both baselines are computed on the first draw and cached; each puts the text's
            // vertical midpoint on the target y, e.g. top -22 and bottom 6 give 14 - 6 = 8.
            if(hanziBaseline == 0){
                Paint.FontMetrics hanziFontMetrics = hanziPaint.getFontMetrics();
                hanziBaseline = (hanziFontMetrics.bottom - hanziFontMetrics.top) / 2 - hanziFontMetrics.bottom;
            }
            hanziPaint.setColor(textColor);
            if(!TextUtils.isEmpty(item.text)){
                // Centred at the cell's horizontal middle and at the vertical middle of the cell
                // below the pinyin band.
                canvas.drawText(item.text, i * cellWidth + strokeWidth / 2 + cellWidth / 2,
                        pinyinBottom + strokeWidth / 2 + cellHeight / 2 + hanziBaseline, hanziPaint);
            }

            if(pinyinBaseline == 0){
                    Paint.FontMetrics pinyinFontMetrics = pinyinPaint.getFontMetrics();
                    pinyinBaseline = (pinyinFontMetrics.bottom - pinyinFontMetrics.top) / 2 - pinyinFontMetrics.bottom;
            }
            if(showSyllable){
                pinyinPaint.setColor(textColor);
                if(!TextUtils.isEmpty(item.pinyin)){
                    // Pinyin is centred in the top band of height pinyinHeight, above the gap;
                    // when hidden the band stays reserved.
                    canvas.drawText(item.pinyin, i * cellWidth + strokeWidth / 2 + cellWidth / 2, pinyinHeight / 2 + pinyinBaseline, pinyinPaint);
                }
            }
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(items == null || items.size() == 0){
            super.onMeasure(0,0);
        } else {
            // Width is one cellWidth per item plus one stroke width for the last cell's right
            // edge; height stacks cell, gap, pinyin band and stroke.
            setMeasuredDimension((int) (items.size() * cellWidth + strokeWidth), (int) (cellHeight + gap + pinyinHeight + strokeWidth));
        }
    }

    public void setIsShowSyllable(boolean flag){
        showSyllable = flag;
        // Only a redraw is needed, since the pinyin band is measured whether or not it is shown.
        invalidate();
    }

    public void setSyllableDatas(List<SyllableItem> syllableDatas){
        this.items = syllableDatas;
        requestLayout();
    }
}
