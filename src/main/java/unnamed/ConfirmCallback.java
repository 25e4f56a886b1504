package unnamed;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.module.zhaojiao.zjinterviewqa.exercise.ZjExerciseActivity;

/**
 * The interview's "done with this question" confirmation: confirming hands the answer in.
 */
public class ConfirmCallback implements AlertDialog.Listener {

    private final ZjExerciseActivity activity;

    public ConfirmCallback(ZjExerciseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveClick() {
        activity.submitAnswerAndAdvance();
    }
}
