/*
 * Measures the soft keyboard by listening to global layout passes on the window's decor view. On
 * each pass it subtracts the bottom of the visible display frame and the stable bottom inset from
 * the root view's height, clamped at 0. start registers the listener, dismiss removes it, and
 * release only drops the callback, so layout passes continue until dismiss. The callback fires
 * only when the height differs from the last value measured.
 */
package com.vallenix.android.module.zhaojiao.kpxx.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowInsets;

/**
 * Tells how high the soft keyboard stands over a window (0 when it is closed): the part of the
 * window's root that its visible frame leaves uncovered at the bottom.
 */
public class KeyboardHeightProvider implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface KeyboardHeightListener {
        void onKeyboardHeightChanged(int height);
    }

    public interface Listener {
        void onHeightChanged(int height);
    }

    private final Window window;
    private KeyboardHeightListener listener;
    /**
     * -1 means nothing has been measured yet, so the first pass always reports, even a closed
     * keyboard's 0.
     */
    private int height = -1;

    public KeyboardHeightProvider(Window window, Activity activity) {
        this.window = window;
    }

    public void start() {
        window.getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setKeyboardHeightListener(KeyboardHeightListener listener) {
        this.listener = listener;
    }

    /**
     * Wraps a Listener into the single callback slot, replacing any listener set before.
     */
    public void setListener(Listener listener) {
        setKeyboardHeightListener(listener::onHeightChanged);
    }

    /** Stops watching the window's layout. */
    public void dismiss() {
        window.getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    public void release() {
        listener = null;
    }

    private static int navigationBarHeight(View root) {
        // getRootWindowInsets exists only from API 23, so older systems subtract no navigation
        // bar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return 0;
        }
        WindowInsets insets = root.getRootWindowInsets();
        return insets != null ? insets.getStableInsetBottom() : 0;
    }

    @Override
    public void onGlobalLayout() {
        View root = window.getDecorView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        // For example, root 2000 px, visible bottom 1100, and inset 100 give 2000 - 1100 - 100 =
        // 800. With the keyboard closed the visible bottom is 1900, giving 0; max keeps odd frames
        // from going negative.
        int now = Math.max(0, root.getRootView().getHeight() - visible.bottom - navigationBarHeight(root));
        if (now != height) {
            height = now;
            if (listener != null) {
                listener.onKeyboardHeightChanged(now);
            }
        }
    }
}
