package com.vallenix.android.uni.activity.portal;

import com.vallenix.android.uni.fragment.dialog.ProgressDialogFragment;

public class HomeActivity$LoadingCourseDialog extends ProgressDialogFragment {

    @Override
    protected final boolean cancelable() {
        return false;
    }
}
