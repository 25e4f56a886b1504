package unnamed;

import android.app.Activity;
import android.view.View;

import com.vallenix.android.module.video.R;

/**
 * Opens the mark list over the player.
 */
public class MarkNavigator {
    public static void open(Activity activity) {
        activity.findViewById(R.id.video_mark_list_container).setVisibility(View.VISIBLE);
    }
}
