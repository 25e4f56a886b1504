/*
 * Lays all children out in an eight-column grid and lets the user pan it by translating a Matrix
 * that is applied when drawing and inverted when passing touches to children. A drag past the
 * touch slop is intercepted from the children and fed to a GestureDetector, whose scroll callback
 * moves the matrix through translateContent, clamped to the content bounds. There is no fling and
 * no axis lock, so one drag moves both axes, and no listener is told of scrolling.
 */
package com.vallenix.android.module.zhaojiao.zjstudyroom.ui.room.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.DensityUtils;

public class RoomView extends FrameLayout {

    public Matrix matrix = new Matrix();
    /**
     * Grid slots per row. onLayout divides by it, so it must be positive.
     */
    public int columnCountDefault = 8;
    public GestureDetector gestureDetector;
    public float contentWidth, contentHeight;
    public float viewWidth, viewHeight;
    public int rowGap, oddColumnGap, evenColumnGap;
    public int startOffsetX, extraWidth, extraHeight;

    public RoomView(@NonNull Context context) {
        this(context, null);
    }

    public RoomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        startOffsetX = DensityUtils.dp(0);
        extraWidth = DensityUtils.dp(12);
        oddColumnGap = DensityUtils.dp(-8);
        rowGap = DensityUtils.dp(-8);
        // Odd columns overlap their left neighbour by 8dp and even columns sit 22dp apart. Rows
        // overlap by 8dp.
        evenColumnGap = DensityUtils.dp(22);
        extraHeight = DensityUtils.dp(36);

        gestureDetector = new GestureDetector(getContext(), new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX and distanceY are the previous position minus the current one, so
                // translateContent negates them to move the content with the finger.
                dragBy(RoomView.this, distanceX, distanceY);
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }

        });
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        canvas.concat(matrix);
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children get the touch in content coordinates, matching where dispatchDraw draws them
        // after applying the matrix.
        return super.dispatchTouchEvent(inverseTransformEvent(ev));
    }

    public final MotionEvent inverseTransformEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();

        Matrix inverse = new Matrix();
        matrix.invert(inverse);

        float[] src = new float[2];
        src[0] = x;
        src[1] = y;
        inverse.mapPoints(src);

        MotionEvent event = MotionEvent.obtain(ev);
        event.setLocation(src[0], src[1]);
        return event;
    }

    public float downX, downY;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        // Undoes the inverse mapping from dispatchTouchEvent, so the detector sees screen
        // coordinates.
        MotionEvent motionEvent = transformEvent(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                gestureDetector.onTouchEvent(motionEvent);
                break;
            case MotionEvent.ACTION_MOVE:
                // Once either axis moves at least the slop from the down point, returning true
                // takes the gesture from the children and sends the rest to onTouchEvent.
                if (Math.abs(downX - event.getX()) >= ViewConfiguration.get(
                        getContext()).getScaledTouchSlop() || Math.abs(downY - event.getY()) >= ViewConfiguration
                        .get(getContext()).getScaledTouchSlop()) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                gestureDetector.onTouchEvent(motionEvent);
                break;
            case MotionEvent.ACTION_CANCEL:
                gestureDetector.onTouchEvent(motionEvent);
                break;
        }

        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        MotionEvent motionEvent = transformEvent(event);

        return gestureDetector.onTouchEvent(motionEvent);
    }

    public final MotionEvent transformEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        float[] src = new float[2];
        src[0] = x;
        src[1] = y;

        matrix.mapPoints(src);

        MotionEvent event = MotionEvent.obtain(ev);
        event.setLocation(src[0], src[1]);

        return event;
    }

    /**
     * Forwards to the given view's translateContent.
     */
    public static void dragBy(RoomView scaleGridView, float distanceX, float distanceY) {
        scaleGridView.translateContent(distanceX, distanceY);
    }

    /**
     * Moves the content by the negated distance, then keeps x and y at most zero and at least
     * minus the overflow. Math.max sets the overflow to zero when the content is smaller than the
     * view, so content 900px wide in a 1000px view stays pinned at x 0.
     */
    public final void translateContent(float dx, float dy) {
        matrix.postTranslate(-dx, -dy);
        if (getTranslateX() >= 0) {
            matrix.postTranslate(-getTranslateX(), 0);
        }
        if (getTranslateY() >= 0) {
            matrix.postTranslate(0, -getTranslateY());
        }
        if (getTranslateX() <= -Math.max(0f, contentWidth - viewWidth)) {
            matrix.postTranslate(-Math.max(0f, contentWidth - viewWidth) - getTranslateX(), 0);
        }
        if (getTranslateY() <= -Math.max(0f, contentHeight - viewHeight)) {
            matrix.postTranslate(0, -Math.max(0f, contentHeight - viewHeight) - getTranslateY());
        }
        invalidate();
    }

    /**
     * Reads the x translation, which translateContent keeps at zero or below.
     */
    private float getTranslateX() {
        float[] value = new float[9];
        matrix.getValues(value);
        return value[Matrix.MTRANS_X];
    }

    private float getTranslateY() {
        float[] value = new float[9];
        matrix.getValues(value);
        return value[Matrix.MTRANS_Y];
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // FrameLayout first positions every child. The grid loop then lays each one out again, so
        // the grid position is the one that stays.
        super.onLayout(changed, l, t, r, b);
        int childCount = getChildCount();
        int columns = columnCountDefault;
        // Rows are the child count over the columns, rounded up. 17 children give 3 rows, and the
        // trailing empty slots are skipped.
        int renderRow = childCount % columns == 0 ? childCount / columns : childCount / columns + 1;

        contentWidth = 0;
        contentHeight = 0;
        int prevRowHeight = 0;

        for (int row = 0; row < renderRow; row++) {
            int prevLeft = 0;
            for (int column = 0; column < columnCountDefault; column++) {
                int index = row * columnCountDefault + column;
                if (index >= childCount) {
                    continue;
                }

                View child = getChildAt(index);

                int left = 0, right;
                if (column == 0) {
                    left = startOffsetX;
                }
                else {
                    if (column % 2 == 0) {
                        // Each left is the previous child's left plus this child's width and the
                        // gap. With 100px children and gaps of -8 and 22px, the lefts run 0, 92,
                        // 214, 306.
                        left = prevLeft + evenColumnGap + child.getMeasuredWidth();
                    }
                    else {
                        left = prevLeft + oddColumnGap + child.getMeasuredWidth();
                    }
                }
                right = left + child.getMeasuredWidth();

                // Later rows start rowGap below the bottom of the previous row's last column.
                int top = row == 0 ? 0 : prevRowHeight + rowGap;
                int bottom = top + child.getMeasuredHeight();
                if (column == columnCountDefault - 1) {
                    prevRowHeight = bottom;
                }
                prevLeft = left;
                child.layout(left, top, right, bottom);

                if (contentWidth < right) {
                    contentWidth = right;
                }
                if (contentHeight < bottom) {
                    contentHeight = bottom;
                }
            }
        }
        // The content size gets the margins but is not raised to the view size. translateContent's
        // Math.max handles content smaller than the view.
        contentWidth += extraWidth;
        contentHeight += extraHeight;

        // translateContent clamps against the size captured at the last layout.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }
}
