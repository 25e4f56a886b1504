package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * The player screen's answers from the screens it opens (the complaint page, request 601): the
 * video stays paused when the user comes back from one.
 */
public class ActivityResultHandler {
    private final View videoArea;
    private final Runnable pause;
    private boolean returned;

    public ActivityResultHandler(Activity activity, View videoArea, Runnable pause) {
        this.videoArea = videoArea;
        this.pause = pause;
    }

    public boolean handleResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != 601) {
            return false;
        }
        returned = true;
        return true;
    }

    public void resume() {
        if (returned) {
            returned = false;
            videoArea.post(pause);
        }
    }
}
