/*
 * Runs an endless vertical ticker with two child views: the top one shows the current item and the
 * lower one, placed one view-height below, shows the next. setChildRes must run first to create
 * both children and set the timing. After that, each layout pass works out the offset from the
 * clock, places and binds both children, and posts another requestLayout 5 ms later, so repeated
 * layout drives the animation. When the lower child reaches the centred position the scroll pauses
 * for interval ms, then the clock resets and currentIndex advances by one.
 */
package com.vallenix.android.zjcombo.ui.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

/**
 * 垂直方向自动循环滚动的容器，交替使用两个子 view 展示数据。
 */
public class VerticalAutoScrollView extends FrameLayout {
    public ChildView[] children = new ChildView[2];
    public long startTime;
    public long duration;
    public int scrollOffset;
    public int currentIndex = 0;
    public int itemCount;
    public boolean paused;
    public long pauseStart;
    public long pausedElapsed;
    public long interval;
    public List<Object> items; //每次填充的 item。
    public Runnable scrollRunnable;

    public VerticalAutoScrollView(@NonNull Context context) {
        super(context);
    }

    public VerticalAutoScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalAutoScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Times are in milliseconds, and duration is how long it takes to scroll one full view height.
     * The class needs a public Context constructor. If reflection fails, the exception is only
     * printed, and on a first call that slot stays null, which keeps onLayout returning early.
     */
    public void setChildRes(Class<? extends ChildView> childViewResId, long duration, long interval, List<Object> data) {
        this.startTime = System.currentTimeMillis();
        this.duration = duration;
        this.interval = interval;
        this.items = data;
        if (items != null) {
            itemCount = items.size();
        }
        //先移除，然后将 view添加进来。
        removeAllViews();

        for (int i = 0; i < 2; i++) {

            try {
                children[i] = childViewResId.getConstructor(Context.class).
                        newInstance(getContext());
                addView(children[i], ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

        }
    }

    public void stopScroll() {
        if (scrollRunnable != null) {
            removeCallbacks(scrollRunnable);
        }
    }


    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (children[0] == null || items == null) {
            return;
        }
        final int height = getHeight();

        // d is the scroll time in ms; while paused it is frozen at the moment the pause began.
        long d;
        if (pauseStart == 0) {
            d = System.currentTimeMillis();
            d -= startTime;
        } else {
            if (paused) {
                d = pauseStart - startTime;
            } else {
                d = System.currentTimeMillis() - startTime - pausedElapsed;
            }
        }

        // Example: with height 100, a lower child 40 tall and duration 500 ms, the centring term
        // is 30. The offset is then 30 at d = 0, -20 at d = 250 and -70 at d = 500, which is
        // exactly the pause threshold.
        scrollOffset = -(int) ((float) d / duration * height);
        scrollOffset +=(height - children[1].getMeasuredHeight())/2;

        children[0].layout(0, scrollOffset, r, scrollOffset
                + children[0].getMeasuredHeight());
        children[1].layout(0, scrollOffset + height, r, scrollOffset + height
                + children[1].getMeasuredHeight());
        // With a single item both children show it, so the ticker keeps repeating that one entry.
        if (itemCount == 1) {
            children[0].setData(items.get(currentIndex % itemCount));
            children[1].setData(items.get(currentIndex % itemCount));
        } else {
            children[0].setData(items.get(currentIndex % itemCount));
            children[1].setData(items.get((currentIndex + 1) % itemCount));
        }

        //出现在顶部，开始计时
        if (scrollOffset<=(height - children[1].getMeasuredHeight())/2-height &&pauseStart == 0 && !paused) {
            paused = true;
            pauseStart = System.currentTimeMillis();
        }

        if (paused) {
            pausedElapsed = System.currentTimeMillis() - pauseStart;
            if (pausedElapsed > interval) {
                paused = false;
            }
        }
        //重新开始滚动
        if (scrollOffset<=(height - children[1].getMeasuredHeight())/2-height && pauseStart != 0 && !paused) {
            startTime = System.currentTimeMillis();
            scrollOffset = 0;
            currentIndex++;
            pauseStart = 0;
            paused = false;
        }

        if (scrollRunnable == null) {
            scrollRunnable = () -> requestLayout();
        }
        // The runnable is reused so that stopScroll can remove it; any later layout pass posts it
        // again.
        postDelayed(scrollRunnable, 5);

    }
}
