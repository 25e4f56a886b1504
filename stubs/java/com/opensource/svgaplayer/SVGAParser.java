package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the SVGA animation player's parser (the player, a renderer, is not on Maven
 * Central): it hands back an animation without frames on the main thread.
 */
public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    /** Told of the sound files of an animation that has sound; the stand-in's animations have none. */
    public interface PlayCallback {
    }

    public SVGAParser(Context context) {
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onComplete(new SVGAVideoEntity(name)));
    }

    public void decodeFromAssets(String name, ParseCompletion callback, PlayCallback playCallback) {
        decodeFromAssets(name, callback);
    }
}
