package com.opensource.svgaplayer;

/**
 * Stand-in for the SVGA animation player's callback (the player is not on Maven Central).
 */
public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
