/*
 * Receives the parsed right-answer SVGA animation and plays it once in the card's svgView. It then
 * attaches a CardSvgCallback, which follows the row at the stored index.
 */
package com.vallenix.android.module.zhaojiao.kpxx.widget;

import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import com.opensource.svgaplayer.SVGADrawable;

public class SvgLoadCallback implements SVGAParser.ParseCompletion {
    public final int index;
    public final CardView cardView;

    public SvgLoadCallback(CardView cardView, int index) {
        this.cardView = cardView;
        this.index = index;
    }

    @Override
    public void onComplete(SVGAVideoEntity videoEntity) {
        SVGADrawable svgaDrawable = new SVGADrawable(videoEntity);
        cardView.svgView.setImageDrawable(svgaDrawable);
        cardView.svgView.setLoops(1);
        cardView.svgView.startAnimation();
        cardView.svgView.setCallback(new CardSvgCallback(this));
    }

    @Override
    public void onError() {
    }
}
