package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.module.video.R;

/**
 * The layers over the video (mark list, more menu, quality list): hidden while the player is idle,
 * and those that were open shown again once it is ready.
 */
public class RtcLayoutManager {
    private final ViewGroup root;
    private static final int[] LAYERS = {R.id.video_mark_list_container, R.id.video_more_menu_container,
            R.id.video_quality_switch_container};

    public RtcLayoutManager(ViewGroup root) {
        this.root = root;
    }

    private final java.util.List<View> hidden = new java.util.ArrayList<>();

    public void hide() {
        for (int id : LAYERS) {
            View layer = root.findViewById(id);
            if (layer.getVisibility() == View.VISIBLE) {
                hidden.add(layer);
            }
            layer.setVisibility(View.GONE);
        }
    }

    public void show() {
        for (View layer : hidden) {
            layer.setVisibility(View.VISIBLE);
        }
        hidden.clear();
    }

    public void onPlayerResumed() {
        show();
    }

    public void onPlayerPaused() {
        hide();
    }
}
