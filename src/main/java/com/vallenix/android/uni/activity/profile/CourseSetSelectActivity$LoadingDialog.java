package com.vallenix.android.uni.activity.profile;

import com.vallenix.android.uni.fragment.dialog.ProgressDialogFragment;

/**
 * Progress dialog shown while course sets load, without message text.
 */
public class CourseSetSelectActivity$LoadingDialog extends ProgressDialogFragment {

        @Override
        protected final String getMessage() {
            return null;
        }

    }
