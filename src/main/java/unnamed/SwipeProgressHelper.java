package unnamed;

import android.view.View;
import android.widget.SeekBar;

import com.vallenix.android.zhaojiao.R;
import com.vallenix.truman.activity.OfflinePlayActivity;

/**
 * A horizontal swipe over the replay: the position it started from (0 while none), and the seek
 * to where the swipe left the progress bar once it ends.
 */
public class SwipeProgressHelper {
    public final OfflinePlayActivity activity;
    public int startProgress;

    public SwipeProgressHelper(OfflinePlayActivity activity, byte unused) {
        this.activity = activity;
    }

    public void finishScroll() {
        SeekBar bar = (SeekBar) activity.findViewById(R.id.replay_progress);
        activity.seekTo(bar.getProgress(), true);
        activity.progressTipContainer.setVisibility(View.GONE);
        startProgress = 0;
    }
}
