package com.vallenix.android.uni.activity.profile;

import com.vallenix.android.uni.fragment.dialog.ConfirmDialogFragment;
import com.vallenix.android.zhaojiao.R;

/**
 * Warning shown when confirming with no course set checked.
 */
public class CourseSetSelectActivity$NoSelectWarningDialog extends ConfirmDialogFragment {

        @Override
        protected final String getMessage() {
            return getString(R.string.course_set_no_select);
        }
    }
