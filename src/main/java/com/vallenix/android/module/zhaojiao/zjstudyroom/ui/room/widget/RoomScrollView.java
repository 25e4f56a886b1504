/*
 * Arranges seat children in a fixed-column grid and lets the user pan over it by translating a
 * Matrix that is applied when drawing and inverted when routing touches to children. onLayout
 * places the children and records the content and view sizes, and dragBy and computeScroll move
 * the matrix while keeping the translation between the negative overflow and zero.
 * dispatchTouchEvent tracks velocity, locks each gesture to one axis once it passes the touch
 * slop, and starts a Scroller fling on release, which computeScroll plays back frame by frame.
 * onInterceptTouchEvent takes the gesture from the children once it moves past the slop, after
 * which onTouchEvent feeds the GestureDetector that drives dragBy.
 */
package com.vallenix.android.module.zhaojiao.zjstudyroom.ui.room.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.zhaojiao.zjstudyroom.ui.room.data.SeatBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.Consumer;
import unnamed.DensityUtils;

public class RoomScrollView extends FrameLayout {

    /**
     * Within this class only translations are posted to it, so its MTRANS_X and MTRANS_Y are the
     * content offset, kept by dragBy and the fling bounds between minus (content size minus view
     * size) and zero.
     */
    public Matrix matrix = new Matrix();

    /**
     * Grid slots per row. onLayout divides by it, so it must be positive.
     */
    public int columnCount = 6;
    public int rowGap, oddColumnGap, evenColumnGap;

    public GestureDetector gestureDetector;
    /**
     * Set in onLayout to the grid's extent plus the extra margins, and never less than the view
     * size. dragBy and the fling use the difference as the scroll range.
     */
    public float contentWidth, contentHeight;
    public float viewWidth, viewHeight;


    public RoomScrollView(@NonNull Context context) {
        this(context, null);
    }

    public RoomScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        startOffsetX = DensityUtils.dp(0);
        extraWidth = DensityUtils.dp(12);
        // Odd columns overlap their left neighbour by 8dp and even columns sit 12dp apart, which
        // pairs the columns two by two. Rows also overlap by 8dp.
        oddColumnGap = DensityUtils.dp(-8);
        rowGap = DensityUtils.dp(-8);
        evenColumnGap = DensityUtils.dp(12);
        extraHeight = DensityUtils.dp(36);

        scroller = new Scroller(getContext(), null, true);
        // Slop and fling limits are the platform's values scaled for this context's density.
        final ViewConfiguration configuration = ViewConfiguration.get(getContext());
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();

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
                // dragBy negates them to move the content with the finger. true makes it drop the
                // component off the locked axis.
                dragBy(distanceX, distanceY, true);
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Fling is implemented by dispatchTouchEvent#ACTION_UP
                return false;
            }

        });
    }

    //-------------- Fling（惯性滑动） ---------------
    public Scroller scroller;
    public VelocityTracker velocityTracker;
    public int minFlingVelocity, maxFlingVelocity;
    public float touchSlop;


    public float downX, downY;
    /**
     * Called with true after every drag step and every fling frame.
     */
    public Consumer<Boolean> scrollListener;
    private static final int SCROLL_AXIS_VERTICAL = 2;
    private static final int SCROLL_AXIS_HORIZONTAL = 1;
    /**
     * True from ACTION_DOWN until the first move beyond the slop, when scrollAxis is fixed for the
     * rest of the gesture.
     */
    public boolean axisPending = true;
    /**
     * Stays 0 until a gesture first passes the slop. dragBy and the fling treat any value other
     * than SCROLL_AXIS_HORIZONTAL as vertical.
     */
    public int scrollAxis;


    @Override
    public void computeScroll() {
        super.computeScroll();
        // The Scroller holds the absolute translation, so posting the difference from the current
        // one sets the matrix to the Scroller's position. A further frame is requested while the
        // Scroller runs.
        if (scroller.computeScrollOffset()) {
            matrix.postTranslate(scroller.getCurrX() - getTranslateX(), scroller.getCurrY() - getTranslateY());
            postInvalidateOnAnimation();
            if (null != scrollListener) {
                scrollListener.accept(true);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Obtained once and reused for every gesture. ACTION_UP clears its samples so the next
        // gesture starts fresh.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        // Gets the screen-space event before the inverse mapping below, so velocities follow the
        // finger on screen.
        velocityTracker.addMovement(ev);

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();

                // A new touch stops a running fling where it is.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                axisPending = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // The axis is chosen once, by the larger displacement from the down point, and a
                // tie counts as vertical. Example: 30px across and 10px down gives horizontal.
                if (axisPending && (Math.abs(downX - ev.getX()) > touchSlop || Math.abs(downY - ev.getY()) > touchSlop)) {
                    if (Math.abs(downX - ev.getX()) > Math.abs(downY - ev.getY())) {
                        scrollAxis = SCROLL_AXIS_HORIZONTAL;
                    }
                    else {
                        scrollAxis = SCROLL_AXIS_VERTICAL;
                    }
                    axisPending = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Pixels per second, capped at the platform maximum.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocityX = (int) velocityTracker.getXVelocity();
                int velocityY = (int) velocityTracker.getYVelocity();
                // These hold the current translation and serve as the fling's start position.
                int scrollerVx = (int) getTranslateX();
                int scrollerVy = (int) getTranslateY();

                // Only the locked axis keeps its velocity, so a fling stays on the axis the drag
                // used.
                if (scrollAxis == SCROLL_AXIS_HORIZONTAL) {
                    velocityY = 0;
                }
                else {
                    velocityX = 0;
                }

                // A positive velocity moves the content toward zero. The bounds match dragBy's
                // range: content 1000px wide in a 400px view lets x run from -600 to 0.
                if (Math.abs(velocityX) > minFlingVelocity || Math.abs(velocityY) > minFlingVelocity) {
                    // fling
                    scroller.fling(
                            scrollerVx,
                            scrollerVy,
                            velocityX,
                            velocityY,
                            -(int) (contentWidth - viewWidth),
                            0,
                            -(int) (contentHeight - viewHeight),
                            0
                    );
                    postInvalidateOnAnimation();
                }
                if (velocityTracker != null) {
                    velocityTracker.clear();
                }
                break;
        }

        // Children receive the touch mapped through the inverse matrix, so a hit lands on the
        // child drawn under the finger.
        return super.dispatchTouchEvent(inverseTransformEvent(ev));
    }

    /**
     * Returns a new event obtained from the given one, moved into content coordinates.
     */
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

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Applying the translation before the children draw shifts the whole grid by the current
        // offset.
        canvas.concat(matrix);
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        // The event arriving here was inverse-mapped in dispatchTouchEvent. transformEvent maps it
        // back, so the detector works in screen coordinates.
        MotionEvent motionEvent = transformEvent(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                interceptDownX = event.getX();
                interceptDownY = event.getY();
                gestureDetector.onTouchEvent(motionEvent); // update downXY
                break;
            case MotionEvent.ACTION_MOVE:
                // Once either axis has moved at least the slop, returning true takes the rest of
                // the gesture from the children and sends it to onTouchEvent.
                if (Math.abs(interceptDownX - event.getX()) >= ViewConfiguration.get(
                        getContext()).getScaledTouchSlop() || Math.abs(interceptDownY - event.getY()) >= ViewConfiguration
                        .get(getContext()).getScaledTouchSlop()) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Up and cancel reach the detector even when no intercept happened, so its gesture
                // state ends with the touch.
                gestureDetector.onTouchEvent(motionEvent);
                break;
            case MotionEvent.ACTION_CANCEL:
                gestureDetector.onTouchEvent(motionEvent);
                break;
        }

        return super.onInterceptTouchEvent(event);
    }

    /**
     * Down point for the intercept slop test, kept apart from downX and downY, which
     * dispatchTouchEvent uses for axis locking.
     */
    public float interceptDownX, interceptDownY;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        MotionEvent motionEvent = transformEvent(event);
        // On a down that no child took, onDown returning true makes this view receive the rest of
        // the gesture.
        return gestureDetector.onTouchEvent(motionEvent);
    }

    /**
     * The opposite of inverseTransformEvent: it maps through the matrix itself and returns a new
     * event.
     */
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

    public final void dragBy(float offsetX, float offsetY, boolean fromUser) {
        if (fromUser) {
            // In user drags only the locked axis moves. scrollToChild passes false, so both axes
            // move.
            if (scrollAxis == SCROLL_AXIS_HORIZONTAL) {
                offsetY = 0;
            }
            else {
                offsetX = 0;
            }
        }

        matrix.postTranslate(-offsetX, -offsetY);
        // Clamps to no positive offset first, then to no further than the overflow. Example:
        // content 1000px in a 400px view at x -580, dragged 50px left, reaches -630 and is set
        // back to -600.
        if (getTranslateX() >= 0) {
            matrix.postTranslate(-getTranslateX(), 0);
        }
        if (getTranslateY() >= 0) {
            matrix.postTranslate(0, -getTranslateY());
        }
        if (getTranslateX() <= -(contentWidth - viewWidth)) {
            matrix.postTranslate(-(contentWidth - viewWidth) - getTranslateX(), 0);
        }
        if (getTranslateY() <= -(contentHeight - viewHeight)) {
            matrix.postTranslate(0, -(contentHeight - viewHeight) - getTranslateY());
        }
        invalidate();
        if (null != scrollListener) {
            scrollListener.accept(true);
        }
    }

    /**
     * Reads the x translation, which is the content offset in pixels.
     */
    public float getTranslateX() {
        float[] value = new float[9];
        matrix.getValues(value);
        return value[Matrix.MTRANS_X];
    }

    public float getTranslateY() {
        float[] value = new float[9];
        matrix.getValues(value);
        return value[Matrix.MTRANS_Y];
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        int columns = columnCount;
        // Rows are the child count divided by the columns, rounded up. 13 children in 6 columns
        // give 3 rows, and the empty slots of the last row are skipped below.
        int renderRow = childCount % columns == 0 ? childCount / columns : childCount / columns + 1;

        contentWidth = 0;
        contentHeight = 0;
        int prevRowHeight = 0;

        for (int row = 0; row < renderRow; row++) {
            int prevLeft = 0;
            for (int column = 0; column < columnCount; column++) {
                // Children fill the slots in child order, row by row.
                int index = row * columnCount + column;
                if (index >= childCount) {
                    continue;
                }

                View child = getChildAt(index);
                // Children without a SeatBean tag are placed at their margins. They still use up a
                // grid slot, leave prevLeft and prevRowHeight unchanged, and do not count toward
                // the content size.
                if (!(child.getTag() instanceof SeatBean)) {
                    if (child.getVisibility() != GONE) {
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) child.getLayoutParams();
                        int childLeft = params.leftMargin;
                        int childTop = params.topMargin;
                        int childRight = childLeft + child.getMeasuredWidth();
                        int childBottom = childTop + child.getMeasuredHeight();
                        child.layout(childLeft, childTop, childRight, childBottom);
                    }
                    continue;
                }

                int left = 0, right;
                if (column == 0) {
                    left = startOffsetX;
                }
                else {
                    if (column % 2 == 0) {
                        // prevLeft is the previous seat's left, so each step adds this child's
                        // width plus the gap. With 100px seats and gaps of -8 and 12px, the lefts
                        // run 0, 92, 204, 296.
                        left = prevLeft + evenColumnGap + child.getMeasuredWidth();
                    }
                    else {
                        left = prevLeft + oddColumnGap + child.getMeasuredWidth();
                    }
                }
                right = left + child.getMeasuredWidth();

                // Later rows start rowGap below the bottom of the previous row's last column. With
                // 120px seats and a -8px gap, row 1 starts at 112.
                int top = row == 0 ? 0 : prevRowHeight + rowGap;
                int bottom = top + child.getMeasuredHeight();
                if (column == columnCount - 1) {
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
        contentWidth += extraWidth;
        contentHeight += extraHeight;

        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // Raising the content to at least the view size keeps the scroll range non-negative, so a
        // small grid stays at the origin.
        if (contentWidth < viewWidth) {
            contentWidth = viewWidth;
        }
        if (contentHeight < viewHeight) {
            contentHeight = viewHeight;
        }

    }

    public int startOffsetX, extraWidth, extraHeight;

    /**
     * Keeps the children, seat or not, whose bounds shifted by the current translation overlap the
     * view. The comparisons are strict, so a child that only touches an edge is left out.
     */
    public List<View> getVisibleChildren() {
        int childCount = getChildCount();
        int fatherWidth = getMeasuredWidth();
        int fatherHeight = getMeasuredHeight();
        List<View> list = new ArrayList<>();
        for (int i = 0; i < childCount; ++i) {
            View child = getChildAt(i);
            int childLeft = (int) (child.getLeft() + getTranslateX());
            int childRight = (int) (child.getRight() + getTranslateX());
            int childTop = (int) (child.getTop() + getTranslateY());
            int childBottom = (int) (child.getBottom() + getTranslateY());
            if (childLeft < fatherWidth && childRight > 0 && childTop < fatherHeight && childBottom > 0) {
                list.add(child);
            }
        }
        return list;
    }

    /**
     * destX is the offset that puts the seat in the middle, and adding the current translation
     * gives the step dragBy needs. Example: seat left 500, width 100, view 400 wide, x at -100:
     * destX is 350, the step is 250, and x ends at -350 before clamping.
     */
    public void scrollToChild(View seatView) {
        int seatLeft = seatView.getLeft();
        int seatTop = seatView.getTop();
        int deltaX = (getMeasuredWidth() - seatView.getMeasuredWidth()) / 2;
        int deltaY = (getMeasuredHeight() - seatView.getMeasuredHeight()) / 2;
        int destX = seatLeft - deltaX;
        int destY = seatTop - deltaY;
        dragBy(destX + getTranslateX(), destY + getTranslateY(), false);
    }
}
