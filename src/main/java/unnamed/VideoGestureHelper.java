/*
 * Adapts GestureHandler's GestureListener to Callback. The constructor gives GestureHandler an
 * anonymous listener that forwards each event straight to the callback, and renames only
 * onScrollEnd to onGestureEnd.
 */
package unnamed;

import android.view.View;

/**
 * The video page's gestures (GestureHandler) under the callback names the zhaojiao video page uses.
 */
public class VideoGestureHelper extends GestureHandler {
    /**
     * The two tap methods return a boolean, which is passed back to GestureHandler unchanged.
     */
    public interface Callback {
        void onBrightnessScroll(float value);

        void onHorizontalScroll(float relative);

        void onVolumeScroll(float value);

        /**
         * Called wherever GestureHandler reports onScrollEnd.
         */
        void onGestureEnd();

        boolean onSingleTap();

        boolean onDoubleTap();
    }

    public VideoGestureHelper(View view, Callback callback) {
        // The listener captures callback, so a null callback makes the first forwarded gesture
        // throw NullPointerException.
        super(view, new GestureListener() {
            @Override
            public boolean onSingleTap() {
                return callback.onSingleTap();
            }

            @Override
            public boolean onDoubleTap() {
                return callback.onDoubleTap();
            }

            @Override
            public void onHorizontalScroll(float relative) {
                callback.onHorizontalScroll(relative);
            }

            @Override
            public void onBrightnessScroll(float value) {
                callback.onBrightnessScroll(value);
            }

            @Override
            public void onVolumeScroll(float value) {
                callback.onVolumeScroll(value);
            }

            @Override
            public void onScrollEnd() {
                callback.onGestureEnd();
            }
        });
    }
}
