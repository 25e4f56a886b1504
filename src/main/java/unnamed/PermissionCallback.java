package unnamed;

import com.vallenix.android.module.zhaojiao.zjinterviewqa.exercise.ZjExerciseActivity;

/**
 * The interview's camera and microphone permissions: the answer goes back to the screen.
 */
public class PermissionCallback implements PermissionRequest.Callback {

    private final ZjExerciseActivity activity;

    public PermissionCallback(ZjExerciseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean granted) {
        activity.onPermissionResult(granted);
    }
}
