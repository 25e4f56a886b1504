package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.module.video.refact.common.BrightnessPresenter;

/**
 * The brightness shown over the video while a vertical swipe on its left half changes it.
 */
public class PlayerControlView extends LevelView implements BrightnessContract.Listener {
    private BrightnessPresenter presenter;
    private int brightness;

    public PlayerControlView(ViewGroup videoArea) {
        super(videoArea, "亮度");
    }

    public void setPresenter(BrightnessPresenter presenter) {
        this.presenter = presenter;
        presenter.setView(this);
    }

    /** value: the share of the screen's height swiped, up is brighter. */
    public void adjustBrightness(float value) {
        presenter.setBrightness(brightness + Math.round(value * BrightnessPresenter.MAX), true, false);
        textView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBrightness(int brightness, int max) {
        this.brightness = brightness;
        show(brightness, max);
    }

    /** A swipe of the given share of the height goes on. */
    public void onScroll(float percent) {
        adjustBrightness(percent);
    }

    public void onScrollEnd() {
        hide();
    }
}
