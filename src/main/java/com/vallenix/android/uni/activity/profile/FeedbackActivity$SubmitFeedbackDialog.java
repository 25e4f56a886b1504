package com.vallenix.android.uni.activity.profile;

import com.vallenix.android.uni.fragment.dialog.ProgressDialogFragment;
import com.vallenix.android.zhaojiao.R;

/**
 * Shown while feedback or a survey answer is being sent.
 */
public class FeedbackActivity$SubmitFeedbackDialog extends ProgressDialogFragment {
    @Override
    protected String getProgressMessage() {
        return getString(R.string.tip_submitting);
    }
}
