package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallenix.android.module.video.refact.webrtc.offline.OfflineBarPresenter;

/**
 * The scrolling subtitle's switch, kept per episode on the device (the key the screen names); it
 * shows in the subtitle's place above the bottom bar while the bars show.
 */
public class SubtitleComponent implements OrientationListener {

    public interface Listener {
        void onSwitch(String content, boolean isOpen);

        String getSwitchKey();
    }

    private final ViewGroup container;
    private final Listener listener;
    private TextView switchView;
    private boolean open;

    public SubtitleComponent(ViewGroup container, Listener listener) {
        this.container = container;
        this.listener = listener;
    }

    private android.content.SharedPreferences prefs() {
        return container.getContext().getSharedPreferences("video_subtitle", Context.MODE_PRIVATE);
    }

    public void init() {
        open = prefs().getBoolean(listener.getSwitchKey(), false);
        switchView = new TextView(container.getContext());
        switchView.setTextColor(0xFFFFFFFF);
        switchView.setPadding(24, 8, 24, 8);
        switchView.setOnClickListener(v -> toggle());
        container.addView(switchView);
        render();
    }

    public boolean isOpen() {
        return open;
    }

    public void toggle() {
        open = !open;
        prefs().edit().putBoolean(listener.getSwitchKey(), open).apply();
        render();
        listener.onSwitch(switchView.getText().toString(), open);
    }

    private void render() {
        switchView.setText(open ? "字幕：开" : "字幕：关");
    }

    /**
     * The switch joins the bars: it shows in the host above the anchor while they show.
     */
    public void attach(OfflineBarPresenter barPresenter, View anchor, View host) {
        onBarsChanged(barPresenter.isBarsShown());
    }

    public void onBarsChanged(boolean barsShown) {
        container.setVisibility(barsShown ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onOrientationChanged(int orientation) {
    }
}
