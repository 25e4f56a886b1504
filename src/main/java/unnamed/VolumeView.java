package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.module.video.refact.common.VolumePresenter;

/**
 * The volume shown over the video while a vertical swipe on its right half changes it.
 */
public class VolumeView extends LevelView implements VolumeContract.Listener {
    private VolumePresenter presenter;
    private int volume;
    private int max = 1;
    private float pending;

    public VolumeView(ViewGroup videoArea) {
        super(videoArea, "音量");
    }

    public void setPresenter(VolumePresenter presenter) {
        this.presenter = presenter;
        presenter.setView(this);
    }

    /** value: the share of the screen's height swiped, up is louder; steps of the stream's volume. */
    public void adjustVolume(float value) {
        pending += value * max;
        int steps = (int) pending;
        pending -= steps;
        presenter.setVolume(Math.max(0, Math.min(max, volume + steps)));
        textView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showVolume(int volume, int max) {
        this.volume = volume;
        this.max = Math.max(1, max);
        show(volume, this.max);
    }

    @Override
    public void hide() {
        pending = 0;
        super.hide();
    }

    /** A swipe of the given share of the height goes on. */
    public void onScroll(float percent) {
        adjustVolume(percent);
    }

    public void onScrollEnd() {
        hide();
    }
}
