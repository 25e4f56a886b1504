package com.vallenix.android.uni.activity.portal;

import com.vallenix.android.uni.fragment.dialog.AlertDialogFragment;
import com.vallenix.android.zhaojiao.R;

/**
 * Uses the same expiry text as showCantExerciseTip, with a recharge button and a cancel button.
 */
public class HomeActivity$ExerciseExpiredWarningDialog extends AlertDialogFragment {

    @Override
    protected final String getMessage() {
        return getString(R.string.tip_cant_exercise_for_expired);
    }

    @Override
    protected final String getPositiveButtonLabel() {
        return getString(R.string.cant_exercise_recharge);
    }

    @Override
    protected final String getNegativeButtonLabel() {
        return " 取消 ";
    }
}
