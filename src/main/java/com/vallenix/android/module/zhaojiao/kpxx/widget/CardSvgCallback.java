/*
 * Keeps the right-answer SVGA icon attached to the row whose card was just completed. On each
 * frame it places the icon over that row's right-hand point and hides it once that point has
 * scrolled off the top. When playback ends it clears that row's highlight. The row comes from the
 * index and CardView held by the SvgLoadCallback that created it.
 */
package com.vallenix.android.module.zhaojiao.kpxx.widget;

import android.view.View;

import com.opensource.svgaplayer.SVGACallback;

public class CardSvgCallback implements SVGACallback {
    public final SvgLoadCallback callback;

    public CardSvgCallback(SvgLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStep(int currentFrame, double percentage) {
        // The index was saved when the card completed, and createTextViews may have rebuilt the
        // list since then, so an index out of range is skipped.
        if (callback.index >= callback.cardView.textViews.size()) {
            return;
        }
        // This is the on-screen offset of the scroll content: the scroll view's top minus how far
        // it has scrolled.
        int scrollY = callback.cardView.containerScroll.getTop() - callback.cardView.containerScroll.getScrollY();
        CustomTextView customTextView = callback.cardView.textViews.get(callback.index);
        float[] data = customTextView.getPointLocationRight();
        if (data == null) {
            return;
        }
        // data is read as left, top, right and bottom within the row, so a scroll past the point's
        // bottom edge (plus the row's top) means the point is above the visible area.
        if (callback.cardView.containerScroll.getScrollY() > data[3] + customTextView.getTop()) {
            callback.cardView.svgView.setVisibility(View.GONE);
        } else {
            callback.cardView.svgView.setVisibility(View.VISIBLE);
        }
        // The icon size is in dp and is scaled by density. With density 2 and iconWidth 30, 30px
        // is subtracted from the point's horizontal midpoint, which centres the icon.
        callback.cardView.svgView.setX((data[0] + data[2]) / 2 - callback.cardView.iconWidth /2 * callback.cardView.getContext().getResources().getDisplayMetrics().density +
                callback.cardView.rootLayout.getLeft());
        // The y position is the point's top minus half the icon height, shifted into screen space
        // by the scroll offset and row top, then raised a further 12dp.
        callback.cardView.svgView.setY(data[1] - callback.cardView.iconHeight / 2 * callback.cardView.getContext().getResources().getDisplayMetrics().density + scrollY -
                12 * callback.cardView.getContext().getResources().getDisplayMetrics().density + customTextView.getTop());
    }

    @Override
    public void onFinished() {
        if (callback.index >= callback.cardView.textViews.size()) {
            return;
        }
        callback.cardView.textViews.get(callback.index).resetHighlight();
    }

    @Override
    public void onRepeat() {

    }
}
