// Stand-in for the SlidingMenu UI library (jfeinstein10, not on Maven Central): a FrameLayout over the
// screen's content that shows and hides a menu view on the right.
package com.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * With TOUCHMODE_FULLSCREEN a swipe to the left anywhere on the content opens the menu; a tap on
 * the dimmed content closes it. With TOUCHMODE_NONE the content keeps
 * every touch.
 */
public class SlidingMenu extends FrameLayout {
    public static final int RIGHT = 1;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int TOUCHMODE_NONE = 2;
    public static final int SLIDING_CONTENT = 1;

    /**
     * Told when the menu has opened.
     */
    public interface OnOpenedListener {
        void onOpened();
    }

    /**
     * Told when the menu has closed.
     */
    public interface OnClosedListener {
        void onClosed();
    }

    private final FrameLayout content;
    private final View scrim;
    private View menu;
    private int touchMode = TOUCHMODE_NONE;
    private int behindOffset;
    private float fadeDegree;
    private boolean menuShowing;
    private float downX;
    private float downY;
    private final int touchSlop;
    private OnOpenedListener openedListener;
    private OnClosedListener closedListener;

    public SlidingMenu(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        content = new FrameLayout(context);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scrim = new View(context);
        scrim.setVisibility(GONE);
        scrim.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showContent(true);
            }
        });
        addView(scrim, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Only the menu on the right is supported.
     */
    public void setMode(int mode) {
    }

    public void setTouchModeAbove(int mode) {
        touchMode = mode;
    }

    /**
     * How much of the content stays visible beside the open menu.
     */
    public void setBehindOffsetRes(int dimenId) {
        behindOffset = getResources().getDimensionPixelSize(dimenId);
        requestLayout();
    }

    /**
     * How dark the content gets while the menu is open, 0 to 1.
     */
    public void setFadeDegree(float degree) {
        fadeDegree = degree;
    }

    /**
     * Moves the activity's content views into this layout and puts this layout in their place.
     */
    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
        while (root.getChildCount() > 0) {
            View child = root.getChildAt(0);
            root.removeViewAt(0);
            content.addView(child);
        }
        root.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMenu(View view) {
        if (menu != null) {
            removeView(menu);
        }
        menu = view;
        menu.setVisibility(menuShowing ? VISIBLE : GONE);
        addView(menu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, android.view.Gravity.END));
    }

    public void setOnOpenedListener(OnOpenedListener listener) {
        openedListener = listener;
    }

    public void setOnClosedListener(OnClosedListener listener) {
        closedListener = listener;
    }

    private void showMenu() {
        if (menuShowing || menu == null) {
            return;
        }
        menuShowing = true;
        scrim.setBackgroundColor(Color.argb((int) (fadeDegree * 160), 0, 0, 0));
        scrim.setVisibility(VISIBLE);
        menu.setVisibility(VISIBLE);
        menu.setTranslationX(menu.getWidth());
        menu.animate().translationX(0).setDuration(200).start();
        if (openedListener != null) {
            openedListener.onOpened();
        }
    }

    /**
     * Closes the menu.
     */
    public void showContent(boolean animate) {
        if (!menuShowing) {
            return;
        }
        menuShowing = false;
        scrim.setVisibility(GONE);
        if (animate) {
            menu.animate().translationX(menu.getWidth()).setDuration(200).withEndAction(new Runnable() {
                @Override
                public void run() {
                    if (!menuShowing) {
                        menu.setVisibility(GONE);
                    }
                }
            }).start();
        } else {
            menu.setVisibility(GONE);
        }
        if (closedListener != null) {
            closedListener.onClosed();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (menu != null) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            menu.getLayoutParams().width = Math.max(0, width - behindOffset);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (menuShowing || touchMode != TOUCHMODE_FULLSCREEN) {
            return false;
        }
        return isSwipeLeft(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Reached when no child took the touch, or after onInterceptTouchEvent took the swipe:
        // the rest of the gesture is ours, and may still be the swipe.
        if (touchMode != TOUCHMODE_FULLSCREEN) {
            return super.onTouchEvent(ev);
        }
        if (!menuShowing) {
            isSwipeLeft(ev);
        }
        return true;
    }

    /**
     * True (and the menu opens) once the finger has moved mostly leftwards past the touch slop.
     */
    private boolean isSwipeLeft(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (-dx > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    showMenu();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }
}
