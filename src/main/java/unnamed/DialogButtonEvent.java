package unnamed;

import android.content.Intent;

/**
 * A dialog event as a broadcast (PauseEvent) under the name the microphone check uses.
 */
public class DialogButtonEvent extends PauseEvent {

    public DialogButtonEvent(Intent intent) {
        super(intent);
    }
}
