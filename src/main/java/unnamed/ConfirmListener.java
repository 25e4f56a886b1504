/*
 * Handles the positive click of an AlertDialog by calling enterExercise on the PrepareActivity it
 * was built with.
 */
package unnamed;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.module.zhaojiao.zjinterviewqa.chouti.PrepareActivity;

/**
 * The prepare page's confirmation: confirming enters the interview.
 */
public class ConfirmListener implements AlertDialog.Listener {

    private final PrepareActivity activity;

    public ConfirmListener(PrepareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveClick() {
        activity.enterExercise();
    }
}
