/*
 * Draws a progress track: the themed background fills the view, and a rectangle from the left edge
 * covers the fraction progress / max of its width. PageSeekBar sets progress directly and then
 * invalidates. The fill color is looked up again on every draw.
 */
package com.vallenix.android.uni.ui.bar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.vallenix.android.zhaojiao.R;

import unnamed.AppUtils;
import unnamed.Themeable;
import unnamed.ThemePlugin;

public class PageSeekProgress extends View implements Themeable {
    int progress;
    private int max;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PageSeekProgress(Context context) {
        super(context);
    }

    public PageSeekProgress(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public PageSeekProgress(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getMax() {
        return max;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Float division: progress 3 of max 12 on a 240 px wide view fills 0.25 * 240 = 60 px.
        int width = (int) (getWidth() * ((float) progress / max));
        paint.setColor(AppUtils.getColor(getContext(), R.color.bg_page_seek_progress));
        canvas.drawRect(0, 0, width, getHeight(), paint);
    }

    @Override
    public final void applyTheme() {
        // Invalidates after the background change so the fill is drawn again over the new
        // background.
        getThemePlugin().applyBackgroundColor(this, R.color.bg_page_seek_progress_default);
        invalidate();
    }

    @Override
    public final boolean isThemeEnabled() {
        return true;
    }

    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }
}
