/*
 * Draws a single syllable as a pinyin band on top, a gap, and one character below, both coloured
 * by tone. init measures fixed band heights and the width of one character; onMeasure sizes the
 * view from them once setSyllableData supplies an item, and onDraw centres both texts horizontally
 * in that width. setIsShowSyllable hides or shows only the pinyin, keeping its band in the layout.
 */
package com.vallenix.android.mandarin.ui.practise.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import unnamed.DensityUtils;

public class SyllableLiteView extends View {

    public Paint hanziPaint;
    public Paint pinyinPaint;
    public float charWidth;
    public float pinyinHeight;
    public float hanziHeight;
    public float gap;
    public float hanziTextSize;
    public float pinyinTextSize;
    public int defaultColor;
    public int tone1Color;
    public int tone2Color;
    public float baselineOffset;
    public SyllableView.SyllableItem syllableData;
    public boolean showSyllable =true;

    public SyllableLiteView(Context context) {
        this(context, null);
    }

    public SyllableLiteView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SyllableLiteView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SyllableLiteView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void init(){
        gap = DensityUtils.dpToPx(5);
        hanziTextSize = DensityUtils.spToPx(getContext(), 16f);
        pinyinTextSize = DensityUtils.spToPx(getContext(), 12f);

        defaultColor = 0xFF3C464F;
        tone1Color = 0xFFFE5500;
        tone2Color = 0xFFA3A4A7;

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
        hanziPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        hanziPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics hanziFontMetrics = hanziPaint.getFontMetrics();

        // The view's width is the measured width of one sample character, so the hanzi band fits
        // one character at this text size.
        charWidth = hanziPaint.measureText("它");
        hanziHeight = hanziFontMetrics.bottom - hanziFontMetrics.top;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(syllableData == null){
            return;
        }

        // Y where the hanzi band starts: the pinyin band height plus the gap, reserved whether or
        // not pinyin is shown.
        float pinyinBottom = pinyinHeight + gap;

        int color;
        // Tone 1 and tone 2 get their own colours; every other tone value, including 0, uses
        // defaultColor for both texts.
        if(syllableData.tone== 1){
            color = tone1Color;
        } else if(syllableData.tone == 2){
            color = tone2Color;
        } else {
            color = defaultColor;
        }

        // Cached on the first draw; it shifts the baseline so the text's vertical midpoint lands
        // on the band centre, e.g. top -18 and bottom 4 give 9 - 4 = 5.
        if(baselineOffset == 0){
            Paint.FontMetrics hanziFontMetrics = hanziPaint.getFontMetrics();
            baselineOffset = (hanziFontMetrics.bottom - hanziFontMetrics.top) / 2 - hanziFontMetrics.bottom;
        }

        hanziPaint.setColor(color);
        if(!TextUtils.isEmpty(syllableData.text)){
            // The hanzi is centred at half the character width and at the middle of its band,
            // pinyinBottom + hanziHeight / 2.
            canvas.drawText(syllableData.text, charWidth / 2, pinyinBottom + hanziHeight / 2 + baselineOffset, hanziPaint);
        }

        if(showSyllable){
            pinyinPaint.setColor(color);
            if(!TextUtils.isEmpty(syllableData.pinyin)){
                // Pinyin is centered in its band using an offset computed from the
                // pinyin paint.
                Paint.FontMetrics pinyinFontMetrics = pinyinPaint.getFontMetrics();
                float pinyinBaselineOffset = (pinyinFontMetrics.bottom - pinyinFontMetrics.top) / 2 - pinyinFontMetrics.bottom;
                canvas.drawText(syllableData.pinyin, charWidth / 2, pinyinHeight / 2 + pinyinBaselineOffset, pinyinPaint);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(syllableData == null){
            // With no item the default measurement runs on zero, unspecified specs, so the view
            // collapses to its minimum size.
            super.onMeasure(0,0);
        } else  {
            setMeasuredDimension((int) charWidth, (int) (pinyinHeight + gap + hanziHeight));
        }
    }

    public void setIsShowSyllable(boolean flag){
        showSyllable = flag;
        // Only a redraw is needed, because the measured size never depends on whether pinyin is
        // shown.
        invalidate();
    }

    public void setSyllableData(SyllableView.SyllableItem syllableData){
        this.syllableData = syllableData;
        // A new item can change the size from minimum to the fixed syllable size, so a layout pass
        // is requested rather than just a redraw.
        requestLayout();
    }
}
