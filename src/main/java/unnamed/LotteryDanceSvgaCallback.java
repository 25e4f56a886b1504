/*
 * Plays a parsed SVGA animation in the given view once. When it ends, loads the dance animation
 * from assets and loops it in the same view. The parser passed in is used for that second load.
 * Errors from either parse are ignored.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

public class LotteryDanceSvgaCallback implements SVGAParser.ParseCompletion {

    public final SVGAImageView imageView;

    public final SVGAParser parser;

    public LotteryDanceSvgaCallback(SVGAImageView imageView, SVGAParser parser) {
        this.imageView = imageView;
        this.parser = parser;
    }

    @Override
    public void onComplete(@NonNull SVGAVideoEntity videoItem) {
        // The field is final, so this only returns early when the callback was built with a null
        // view.
        if (imageView == null) {
            return;
        }
        SVGADrawable mDrawable = new SVGADrawable(videoItem);
        imageView.setImageDrawable(mDrawable);
        // One loop, so onFinished fires and starts the switch to the dance animation.
        imageView.setLoops(1);
        imageView.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                parser.decodeFromAssets("lottery_dialog_dance.svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onError() {
                    }

                    @Override
                    public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                        if (imageView == null) {
                            return;
                        }
                        // Stops the first animation before swapping in the new drawable.
                        imageView.stopAnimation(true);
                        SVGADrawable mDrawable = new SVGADrawable(videoItem);
                        imageView.setImageDrawable(mDrawable);
                        // Zero loops makes the SVGA view repeat without end.
                        imageView.setLoops(0);
                        // Callback cleared so the dance animation never reaches onFinished and
                        // never triggers another asset load.
                        imageView.setCallback(null);
                        imageView.startAnimation();
                    }
                }, null);
            }

            @Override
            public void onStep(int i, double v) {
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onRepeat() {
            }
        });
        imageView.startAnimation();
    }

    @Override
    public void onError() {
    }
}
