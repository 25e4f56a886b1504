package com.vallenix.android.uni.logic;

import com.vallenix.android.uni.fragment.dialog.ProgressDialogFragment;

/**
 * A progress dialog the user cannot cancel; only code can dismiss it.
 */
public class CourseManager$LoadingCourseDialog extends ProgressDialogFragment {
    @Override
    protected final boolean canBeCancelled() {
        return false;
    }
}
