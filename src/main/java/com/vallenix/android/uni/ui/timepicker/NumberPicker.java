/*
 * Draws a vertically scrolling wheel of three two-digit numbers that wraps between 0 and a set
 * maximum, with the middle row as the current value. Drags move the rows through scrollBy, and a
 * fast release starts a fling on the main scroller. computeScroll advances whichever scroller is
 * running and feeds each change back into scrollBy. Each time a full row spacing is crossed,
 * scrollBy rotates displayValues and updates currentValue. When a fling or a slow drag ends,
 * settleToCenter runs the second scroller to snap the nearest row onto the baseline.
 */
package com.vallenix.android.uni.ui.timepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView.OnScrollListener;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.zhaojiao.R;

import unnamed.FlingScroller;

public class NumberPicker extends FbLinearLayout {
    private int pickerWidth;
    private int pickerHeight;
    
    private Paint textPaint;
    private Paint coverPaint;
    /**
     * Row geometry set in init: rows are itemSpacing apart, and a row counts as centred while it
     * stays within firstItemOffset of baseline.
     */
    private int itemSpacing;
    private int firstItemOffset;
    private int baseline = Integer.MIN_VALUE;
    /**
     * Draw position of the first row; scrollBy keeps it within firstItemOffset of baseline.
     */
    private int scrollOffset;
    /**
     * Rows above, at and below the selection; updateValue keeps index 1 equal to currentValue.
     */
    private int[] displayValues = new int[3];

    private int scrollState = OnScrollListener.SCROLL_STATE_IDLE;
    private int minFlingVelocity;
    private int maxFlingVelocity;
    private int touchSlop;
    private float lastTouchY;
    private float downY;
    
    /**
     * scroller drives flings, and decelerateScroller only runs the snap started by settleToCenter;
     * computeScroll gives scroller priority.
     */
    private FlingScroller scroller;
    private FlingScroller decelerateScroller;
    /**
     * Last currY applied by computeScroll; 0 means a new animation has just started, and the next
     * step is measured from its startY.
     */
    private int lastScrollPosition;
    private VelocityTracker velocityTracker;

    private int currentValue;
    private int maxValue;
    private static final Rect TEXT_BOUNDS = new Rect();
    
    public NumberPicker(Context context) {
        super(context);
        init(context);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NumberPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        pickerWidth = context.getResources().getDimensionPixelSize(
                R.dimen.alarm_number_picker_width);
        pickerHeight = context.getResources().getDimensionPixelOffset(
                R.dimen.alarm_number_picker_height);

        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        touchSlop = viewConfiguration.getScaledTouchSlop();
        minFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity();
        // Flings are capped at one eighth of the system maximum velocity.
        maxFlingVelocity = viewConfiguration.getScaledMaximumFlingVelocity() / 8;

        int textSize = context.getResources().getDimensionPixelSize(
                R.dimen.text_alarm_number_picker);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(context.getResources().getColor(R.color.text_common_dialog_button));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
        textPaint = paint;

        Paint coverPaint = new Paint();
        int start = context.getResources().getColor(R.color.cover_alarm_number_picker_start);
        int end = context.getResources().getColor(R.color.cover_alarm_number_picker_end);
        // The gradient spans half the height, and MIRROR tiling repeats it reversed, so both edges
        // get the start colour and the middle band the end colour. With a height of 100, the
        // colour reaches end at 30, holds to 70, then returns to start at 100.
        coverPaint.setShader(new LinearGradient(0, 0, 0, pickerHeight / 2,
                new int[] { start, end, end }, new float[] { 0, 0.6f, 1 },
                Shader.TileMode.MIRROR));
        this.coverPaint = coverPaint;

        paint.getTextBounds("00", 0, 2, TEXT_BOUNDS);
        int textHeight = TEXT_BOUNDS.height();

        // With a picker height of 100 and a text height of 20, firstItemOffset is 30, itemSpacing
        // is 50 and baseline is 10, so the rows are drawn at 10, 60 and 110.
        firstItemOffset = (int) ((pickerHeight - textHeight * 2) / 2.0f);
        // 行线距
        itemSpacing = firstItemOffset + textHeight;
        baseline = textHeight / 2;
        scrollOffset = baseline;

        scroller = new FlingScroller(context, null, true);
        decelerateScroller = new FlingScroller(context, new DecelerateInterpolator(2.0f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rows are drawn top to bottom from scrollOffset, one itemSpacing apart. The cover is
        // painted last so it fades the text beneath it.
        float x = pickerWidth / 2;
        int y = scrollOffset;
        int[] values = displayValues;
        for (int i = 0; i < values.length; i++) {
            canvas.drawText(String.format("%02d", values[i]), x, y, textPaint);
            y += itemSpacing;
        }

        canvas.drawRect(0, 0, pickerWidth, pickerHeight, coverPaint);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        final int action = event.getAction() & MotionEvent.ACTION_MASK;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downY = lastTouchY = event.getY();
                // A touch down stops both scrollers. The state is reset to idle only when the
                // fling scroller was running, since every snap is started alongside an idle state.
                if (!scroller.finished) {
                    scroller.finished = true;
                    decelerateScroller.finished = true;
                    setScrollState(OnScrollListener.SCROLL_STATE_IDLE);
                } else if (!decelerateScroller.finished) {
                    scroller.finished = true;
                    decelerateScroller.finished = true;
                }
                // Intercepting the down event sends the rest of the gesture to onTouchEvent rather
                // than to child views.
                return true;
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_CANCEL:
                settleToCenter();
                setScrollState(OnScrollListener.SCROLL_STATE_IDLE);
                this.velocityTracker.recycle();
                this.velocityTracker = null;
                break;

            case MotionEvent.ACTION_UP:
                VelocityTracker velocityTracker = this.velocityTracker;
                // Velocity is measured in pixels per second and capped at maxFlingVelocity.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int yVelocity = (int) velocityTracker.getYVelocity();
                if (Math.abs(yVelocity) > minFlingVelocity) {
                    lastScrollPosition = 0;
                    // Flings run within 0 to Integer.MAX_VALUE, so a downward fling starts at 0
                    // and an upward one at the top of that range. Only the change in currY is
                    // applied, through lastScrollPosition.
                    if (yVelocity > 0)
                        scroller.fling(0, 0, 0, yVelocity, 0, 0, 0, Integer.MAX_VALUE);
                    else
                        scroller.fling(0, Integer.MAX_VALUE, 0, yVelocity, 0, 0, 0, Integer.MAX_VALUE);
                    invalidate();

                    setScrollState(OnScrollListener.SCROLL_STATE_FLING);
                } else {
                    settleToCenter();
                    setScrollState(OnScrollListener.SCROLL_STATE_IDLE);
                }

                this.velocityTracker.recycle();
                this.velocityTracker = null;
                break;

            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                // Dragging begins only after the finger moves more than touchSlop from the down
                // point. After that, each move scrolls by the distance since the previous event.
                if (scrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    scrollBy(0, (int) (y - lastTouchY));
                    invalidate();
                } else if ((int) Math.abs(y - downY) > touchSlop)
                    setScrollState(OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);

                lastTouchY = y;
        }

        return true;
    }

    @Override
    public void computeScroll() {
        // decelerateScroller is advanced only once scroller has finished, and nothing happens when
        // both are done.
        FlingScroller scroller = this.scroller;
        if (scroller.finished)
            if (decelerateScroller.finished)
                return;
            else
                scroller = decelerateScroller;

        if (!scroller.finished) {
            int timePassed = (int) (AnimationUtils.currentAnimationTimeMillis() - scroller.startTime);
            if (timePassed < scroller.duration) {
                switch (scroller.mode) {
                    case 0: // time-based scroll
                        // Mode 0 maps elapsed time linearly to a fraction of the duration. That
                        // fraction is shaped by the interpolator, or by FlingScroller.interpolate
                        // when none is set.
                        float sc = timePassed * scroller.durationReciprocal;
                        if (scroller.interpolator == null)
                            sc = FlingScroller.interpolate(sc);
                        else
                            sc = scroller.interpolator.getInterpolation(sc);
                        scroller.currX = scroller.startX + Math.round(scroller.deltaX * sc);
                        scroller.currY = scroller.startY + Math.round(scroller.deltaY * sc);
                        break;

                    case 1: // fling along the spline table
                        float timePassedRatio = (float) timePassed / scroller.duration;
                        // Mode 1 reads distance from SPLINE, sampled at 100 steps, and blends
                        // adjacent entries. At 42.5% of the duration, index is 42, and the result
                        // lies halfway between SPLINE[42] and SPLINE[43]. Since timePassed stays
                        // below duration, index is at most 99.
                        int index = (int) (100.0f * timePassedRatio);
                        float ratioStart = index / 100.0f;
                        float ratioEnd = (index + 1) / 100.0f;
                        float distanceRatio = FlingScroller.SPLINE[index] + (timePassedRatio - ratioStart)
                                / (ratioEnd - ratioStart)
                                * (FlingScroller.SPLINE[index + 1] - FlingScroller.SPLINE[index]);

                        scroller.currX = scroller.startX
                                + Math.round(distanceRatio * (scroller.finalX - scroller.startX));
                        // Positions are clamped to the scroller's min and max bounds, and reaching
                        // the final position ends the fling early.
                        scroller.currX = Math.min(scroller.currX, scroller.maxX);
                        scroller.currX = Math.max(scroller.currX, scroller.minX);
                        scroller.currY = scroller.startY
                                + Math.round(distanceRatio * (scroller.finalY - scroller.startY));
                        scroller.currY = Math.min(scroller.currY, scroller.maxY);
                        scroller.currY = Math.max(scroller.currY, scroller.minY);

                        if (scroller.currX == scroller.finalX && scroller.currY == scroller.finalY) {
                            scroller.finished = true;
                        }
                        break;
                }
            } else {
                // Past the duration, the scroller jumps to its final position and finishes.
                scroller.currX = scroller.finalX;
                scroller.currY = scroller.finalY;
                scroller.finished = true;
            }
        }

        int newScrollPosition = scroller.currY;
        // A zero marks the first step after a start, so the first delta is measured from startY
        // instead of from 0.
        if (lastScrollPosition == 0)
            lastScrollPosition = scroller.startY;

        scrollBy(0, newScrollPosition - lastScrollPosition);
        lastScrollPosition = newScrollPosition;

        // A finished fling hands over to settleToCenter, whose invalidate leads back into
        // computeScroll, while a finished snap stops here. Otherwise invalidate keeps the
        // animation stepping frame by frame.
        if (scroller.finished) {
            if (scroller == this.scroller) {
                settleToCenter();
                setScrollState(OnScrollListener.SCROLL_STATE_IDLE);
            }
        } else {
            invalidate();
        }
    }

    @Override
    public void scrollBy(int x, int y) {
        int[] values = displayValues;
        scrollOffset += y;
        // Moving down past the band brings in a top row one below the new middle value, wrapping
        // below 0 to maxValue. If the shifted middle value is 0 and the maximum is 59, the new top
        // row is 59.
        while (scrollOffset - baseline > firstItemOffset) {
            scrollOffset -= itemSpacing;
            for (int i = values.length - 1; i > 0; i--)
                values[i] = values[i - 1];

            int v = values[1] - 1;
            if (v < 0)
                v = maxValue;

            values[0] = v;
            updateValue(values[1], false);
        }

        // Moving up does the reverse, bringing in a bottom row one above the new middle value and
        // wrapping above maxValue to 0.
        while (scrollOffset - baseline < -firstItemOffset) {
            scrollOffset += itemSpacing;
            for (int i = 0; i < values.length - 1; i++)
                values[i] = values[i + 1];

            int v = values[values.length - 2] + 1;
            if (v > maxValue)
                v = 0;

            values[values.length - 1] = v;
            updateValue(values[1], false);
        }
    }

    public int getValue() {
        return currentValue;
    }

    /**
     * maxValue is set first because wrapValue depends on it. apply forces the rows to be rebuilt
     * even when the value is unchanged.
     */
    public void setValue(int value, int max) {
        maxValue = max;
        updateValue(value, true);
    }

    /**
     * Rebuilds the three rows around the wrapped value. When called from scrollBy with apply
     * false, it does nothing if the middle value has not changed.
     */
    private void updateValue(int value, boolean apply) {
        if (apply || currentValue != value) {
            currentValue = wrapValue(value);
            for (int i = 0; i < displayValues.length; i++) {
                displayValues[i] = wrapValue(i - 1 + getValue());
            }
            invalidate();
        }
    }

    private void setScrollState(int state) {
        if (scrollState != state)
            scrollState = state;
    }

    /**
     * Folds a value one step outside 0 to maxValue back into range: with maxValue 59, 60 becomes 0
     * and -1 becomes 59.
     */
    private int wrapValue(int value) {
        if (value > maxValue)
            value = (value - maxValue) % maxValue - 1;
        else if (value < 0)
            value = (maxValue + value) % maxValue + 1;

        return value;
    }

    private boolean settleToCenter() {
        // Distance from the first row to the baseline. If that is more than half a row, the snap
        // goes to the neighbouring row instead, so with itemSpacing 50 a distance of 30 becomes
        // -20.
        int distance = baseline - scrollOffset;
        if (distance != 0) {
            lastScrollPosition = 0;
            if (Math.abs(distance) > itemSpacing / 2) {
                if (distance > 0)
                    distance -= itemSpacing;
                else
                    distance += itemSpacing;
            }

            // The snap reuses decelerateScroller in time-based mode 0, moving from 0 to distance
            // over 800 ms. The method returns true only when it starts an animation.
            FlingScroller scroller = decelerateScroller;
            scroller.mode = 0;
            scroller.finished = false;
            scroller.duration = 800;
            scroller.startTime = AnimationUtils.currentAnimationTimeMillis();
            scroller.startX = 0;
            scroller.startY = 0;
            scroller.finalX = 0;
            scroller.finalY = distance;
            scroller.deltaX = 0;
            scroller.deltaY = distance;
            scroller.durationReciprocal = 1.0f / scroller.duration;
            invalidate();
            return true;
        }

        return false;
    }
}
