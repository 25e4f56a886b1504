/*
 * Watches vertical drags in onInterceptTouchEvent without ever taking the events, and animates the
 * header's layout height once a drag passes the touch slop. An upward drag folds the header to 0.
 * A downward drag restores the remembered original height, but only if the content is unset or
 * reports being at its top. Each animation ends by calling the dismiss or show listener. The
 * original height is captured on first need, before any fold changes it.
 */
package com.vallenix.truman.ui.container;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.vallenix.android.zhaojiao.R;

import unnamed.OnHeaderDismissListener;
import unnamed.OnHeaderShowListener;
import unnamed.ScrollableContent;

/**
 * A vertical layout whose header (the child sticky_header) folds away when the content is pushed
 * up, and opens again to its original height when the content, shown from its top, is pulled
 * down.
 */
public class StickyLayout extends LinearLayout {
    private final int touchSlop;
    private ScrollableContent content;
    private OnHeaderDismissListener dismissListener;
    private OnHeaderShowListener showListener;
    private float downY;
    /**
     * A value of 0 means the height has not been captured yet; it is taken from the header's
     * current height on first read.
     */
    private int originalHeaderHeight;
    private ValueAnimator headerAnimator;

    public StickyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnGiveUpTouchEventListener(ScrollableContent content) {
        this.content = content;
    }

    public void setOnHeaderDismissListener(OnHeaderDismissListener listener) {
        dismissListener = listener;
    }

    public void setOnHeaderShowListener(OnHeaderShowListener listener) {
        showListener = listener;
    }

    private View header() {
        return findViewById(R.id.sticky_header);
    }

    public int getHeaderHeight() {
        return header().getHeight();
    }

    /**
     * The header's height before it was first folded.
     */
    public int getmOriginalHeaderHeight() {
        // If the header is 0 high at the first read, nothing is kept, so the height is read again
        // on the next call.
        if (originalHeaderHeight == 0) {
            originalHeaderHeight = header().getHeight();
        }
        return originalHeaderHeight;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && (headerAnimator == null || !headerAnimator.isRunning())) {
            float dy = event.getY() - downY;
            // dy is measured from the DOWN point, so with a slop of 8 a move 10 px above that
            // point folds an open header.
            if (dy < -touchSlop && getHeaderHeight() > 0) {
                smoothSetHeaderHeight(getHeaderHeight(), 0, 300);
            } else if (dy > touchSlop && getHeaderHeight() == 0 && (content == null || content.isAtTop())) {
                smoothSetHeaderHeight(0, getmOriginalHeaderHeight(), 300);
            }
        }
        // Never intercepts, so the children keep receiving the whole gesture.
        return false;
    }

    /**
     * Moves the header's height from one value to another over the duration (ms), then tells
     * whether it is folded away or open.
     */
    public void smoothSetHeaderHeight(int from, final int to, long duration) {
        // Called for its side effect: it records the original height while the header still has
        // it, before the first animation frame changes it.
        getmOriginalHeaderHeight();
        ValueAnimator animator = ValueAnimator.ofInt(from, to).setDuration(duration);
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams params = header().getLayoutParams();
            params.height = (Integer) animation.getAnimatedValue();
            header().setLayoutParams(params);
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (to == 0 && dismissListener != null) {
                    dismissListener.onHeaderDismiss();
                } else if (to > 0 && showListener != null) {
                    showListener.onHeaderShow();
                }
            }
        });
        headerAnimator = animator;
        animator.start();
    }
}
