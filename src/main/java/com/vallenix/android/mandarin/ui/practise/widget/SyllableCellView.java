/*
 * Flattens groups of syllables into one text per cell and draws them as a grid of filled, outlined
 * cells whose text colour alternates by row. setSyllableDatas picks 4 or 8 columns, stretches the
 * cell width to the screen minus margins, builds the items and computes the row count; onMeasure
 * and onDraw then read those fields. setFold caps the rows at 3 or restores the full count, and
 * its division needs the columnCount that setSyllableDatas sets.
 */
package com.vallenix.android.mandarin.ui.practise.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtils;
import unnamed.ScreenUtil;

public class SyllableCellView extends View {

    public int rowCount;
    public List<SyllableView.SyllableItem> items = new ArrayList<>();
    public int strokeColor;
    public int oddColor;
    public int evenColor;
    public int fillColor;
    public float cellHeight;
    public float cellWidth;
    public float textSize;
    public int columnCount;
    public Paint strokePaint;
    public Paint textPaint;
    public float strokeWidth;
    public Path path;
    public float baselineOffset;
    public Paint fillPaint;
    public boolean isFold;
    public float margin;

    public SyllableCellView(Context context) {
        this(context, null);
    }

    public SyllableCellView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SyllableCellView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SyllableCellView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        init();
    }


    public void init(){
        margin = DensityUtils.dpToPxFloat(27.5f);
        cellWidth = DensityUtils.dpToPx(50);
        cellHeight = DensityUtils.dpToPx(40);
        textSize = DensityUtils.spToPx(getContext(), 16f);
        evenColor = 0xFF3C464F;
        oddColor = 0xFF2A52BE;
        strokeColor = 0xFFBCD6F0;
        fillColor = 0xFFFAFBFC;

        strokeWidth = DensityUtils.dpToPx(1);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(fillColor);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        textPaint.setTextAlign(Paint.Align.CENTER);

        path = new Path();
    }

    public boolean getIsFold(){
        return isFold;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(items == null || items.size() == 0){
            return;
        }

        // Cells past the last item still get their box drawn, so a partly filled final row is
        // padded with empty cells.
        for(int row = 0; row < rowCount; row++){
            for(int column = 0; column < columnCount; column++){
                int index = columnCount * row + column;
                int color = row % 2 == 0 ? evenColor : oddColor;
                // Offsetting by half the stroke keeps the left and top outline inside the view;
                // onMeasure adds one stroke width for the right and bottom.
                float x = column * cellWidth + strokeWidth / 2;
                float y = row * cellHeight + strokeWidth / 2;
                path.reset();
                path.addRect(x, y, x + cellWidth, y + cellHeight, Path.Direction.CW);

                strokePaint.setColor(strokeColor);
                canvas.drawPath(path, fillPaint);
                canvas.drawPath(path, strokePaint);

                if(index <= items.size()-1){
                    // Computed once and cached; it places the text's vertical midpoint on the cell
                    // centre, e.g. top -20 and bottom 5 give 12.5 - 5 = 7.5.
                    if(baselineOffset == 0){
                        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                        baselineOffset = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
                    }
                    SyllableView.SyllableItem syllableItem = items.get(index);
                    textPaint.setColor(color);
                    if(!TextUtils.isEmpty(syllableItem.text)){
                        canvas.drawText(syllableItem.text, x + cellWidth / 2, y + cellHeight / 2 + baselineOffset, textPaint);
                    }
                }
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(items == null || items.size() == 0){
            // With no items the default measurement runs on zero, unspecified specs, collapsing
            // the view to its minimum size.
            super.onMeasure(0,0);
        } else {
            setMeasuredDimension((int) (cellWidth * columnCount + strokeWidth), (int) (cellHeight * rowCount + strokeWidth));
        }

    }

    public void setFold(boolean fold){
        isFold = fold;
        // Folding only lowers rowCount, e.g. 30 items in 4 columns go from 8 rows to 3, showing
        // the first 12; unfolding recomputes the full count by ceiling division.
        if(isFold){
            if(rowCount > 3){
                rowCount = 3;
            }
        } else {
            if(items.size() % columnCount == 0){
                rowCount = items.size() / columnCount;
            } else {
                rowCount = items.size() / columnCount + 1;
            }
        }

        requestLayout();
    }

    public void setSyllableDatas(List<List<SyllableView.SyllableItem>> syllableDatas){
        // A null or empty list returns before clearing, so the previous items stay on screen.
        if(syllableDatas == null || syllableDatas.size() <= 0){
            return;
        }

        items.clear();

        // An empty first group returns after clearing, leaving onDraw and onMeasure to treat the
        // view as empty.
        if(syllableDatas.get(0) == null || syllableDatas.get(0).size() <= 0){
            return;
        }

        // The first group decides the column count for the whole grid: a single-syllable group
        // gives 8 columns, anything longer 4.
        if(syllableDatas.get(0).size() == 1){
            columnCount = 8;
        } else  {
            columnCount = 4;
        }

        // Cells share the screen width left after both margins and one stroke width, e.g. (1080 -
        // 2*80 - 2) / 4 = 229.5 px.
        cellWidth = (ScreenUtil.getScreenWidth() - margin * 2 - strokeWidth) / columnCount;


        for(int i = 0; i < syllableDatas.size(); i++){
            if(syllableDatas.get(i).size() == 1){
                items.add(syllableDatas.get(i).get(0));
            } else if(syllableDatas.get(i).size() > 1) {
                StringBuilder text = new StringBuilder();
                for(int j = 0; j < syllableDatas.get(i).size(); j++){
                    text.append(syllableDatas.get(i).get(j).text);
                }
                SyllableView.SyllableItem syllableItem = new SyllableView.SyllableItem();
                syllableItem.text = text.toString();
                items.add(syllableItem);
            }

        }

        // This recomputes the unfolded row count even when isFold is set, so setFold must be
        // called again to restore folding.
        if(items.size() % columnCount == 0){
            rowCount = items.size() / columnCount;
        } else {
            rowCount = items.size() / columnCount + 1;
        }

        requestLayout();
    }

}
