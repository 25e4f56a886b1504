package unnamed;

import android.widget.MediaController;

/**
 * The playback controls that a media controller drives (Android's MediaPlayerControl).
 */
public interface MediaControl extends MediaController.MediaPlayerControl {
}
