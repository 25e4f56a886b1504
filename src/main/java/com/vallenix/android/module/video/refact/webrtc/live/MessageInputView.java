/*
 * Holds KeyboardHelper, which estimates the soft keyboard's height on every layout pass of a
 * window and reports changes to a listener. start registers it on the decor view's tree observer
 * and stop removes it, so the two calls go in pairs.
 */
package com.vallenix.android.module.video.refact.webrtc.live;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowInsets;

/**
 * The chat input of a live room.
 */
public class MessageInputView {

    /**
     * Watches a window for the soft keyboard and tells how high it stands (0 when hidden).
     */
    public static class KeyboardHelper implements ViewTreeObserver.OnGlobalLayoutListener {

        public interface OnHeightChangedListener {
            void onHeightChanged(int keyboardHeight);
        }

        private final View decorView;
        private OnHeightChangedListener listener;
        /**
         * -1 is never a computed height, so the first pass that has a listener reports, even when
         * the height is 0.
         */
        private int height = -1;

        public KeyboardHelper(Window window) {
            this.decorView = window.getDecorView();
        }

        public void setOnHeightChangedListener(OnHeightChangedListener listener) {
            this.listener = listener;
        }

        public void start() {
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }

        public void stop() {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }

        @Override
        public void onGlobalLayout() {
            Rect visible = new Rect();
            decorView.getWindowVisibleDisplayFrame(visible);
            // the navigation bar under a hidden keyboard is not the keyboard
            WindowInsets insets = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? decorView.getRootWindowInsets() : null;
            int navigationBar = insets != null ? insets.getStableInsetBottom() : 0;
            // The keyboard height is what the root view's height leaves below the visible frame,
            // less the stable bottom inset. For example, root 2000, visible bottom 1100 and inset
            // 100 give 800, and a negative result is clamped to 0.
            int keyboard = Math.max(0, decorView.getRootView().getHeight() - visible.bottom - navigationBar);
            // The height is stored only while a listener is set, so a change seen without a
            // listener is reported once one is set.
            if (keyboard != height && listener != null) {
                height = keyboard;
                listener.onHeightChanged(keyboard);
            }
        }
    }
}
