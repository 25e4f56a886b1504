package unnamed;

import com.opensource.svgaplayer.SVGACallback;

/**
 * An SVGA animation's callback under its short names: a a step (frame), b paused, c repeated,
 * d finished.
 */
public abstract class iee implements SVGACallback {
    public abstract void a(int frame, double percentage);

    public abstract void b();

    public abstract void c();

    public abstract void d();

    @Override
    public void onStep(int frame, double percentage) {
        a(frame, percentage);
    }

    @Override
    public void onPause() {
        b();
    }

    @Override
    public void onRepeat() {
        c();
    }

    @Override
    public void onFinished() {
        d();
    }
}
