package unnamed;

import com.opensource.svgaplayer.SVGACallback;
import com.vallenix.android.zjhome.zjhome.fragment.ZJHomeMoreMenuFragment;

/**
 * The more menu's leaving animation's callback: the menu closes when its slide ends, so the
 * animation's own steps change nothing.
 */
public class MoreMenuOutCallback implements SVGACallback {
    public MoreMenuOutCallback(ZJHomeMoreMenuFragment fragment) {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onFinished() {
    }

    @Override
    public void onRepeat() {
    }

    @Override
    public void onStep(int frame, double percentage) {
    }
}
