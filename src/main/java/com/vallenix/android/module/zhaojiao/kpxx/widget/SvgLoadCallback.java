package com.vallenix.android.module.zhaojiao.kpxx.widget;

import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import unnamed.SvgaDrawable;

/**
 * Carries the card and line index for the right-answer animation. A failed load leaves it unshown,
 * and the sound has already been triggered.
 */
public class SvgLoadCallback implements SVGAParser.c {
    public final int index;
    public final CardView cardView;

    public SvgLoadCallback(CardView cardView, int index) {
        this.cardView = cardView;
        this.index = index;
    }

    @Override
    public void a(SVGAVideoEntity videoEntity) {
        SvgaDrawable svgaDrawable = new SvgaDrawable(videoEntity);
        cardView.svgView.setImageDrawable(svgaDrawable);
        // Plays once. The frame callback then keeps the animation positioned over line index.
        cardView.svgView.setLoops(1);
        cardView.svgView.s();
        cardView.svgView.setCallback(new CardSvgCallback(this));
    }

    @Override
    public void onError() {
    }
}
