package unnamed;

import android.content.Intent;

/**
 * The local broadcast sent after a question was removed from the user's wrong questions, with the
 * keypoint it was under, so that the wrong-question lists showing it can reload.
 */
public class RemoveWrongRequest extends Intent {
    public static final String ACTION = "remove.wrong.question";

    public RemoveWrongRequest(int keypointId) {
        super(ACTION);
        putExtra("keypointId", keypointId);
    }
}
