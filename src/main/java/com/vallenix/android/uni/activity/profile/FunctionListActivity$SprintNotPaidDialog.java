/*
 * Alert dialog with no title whose message is the "name" argument followed by a fixed notice that
 * the module needs a paid renewal.
 */
package com.vallenix.android.uni.activity.profile;

import com.vallenix.android.uni.fragment.dialog.AlertDialogFragment;

public final class FunctionListActivity$SprintNotPaidDialog extends AlertDialogFragment {
    @Override
    protected final String getMessage() {
        return getArguments().getString("name")
                + "为付费模块，请续费后使用~";
    }

    @Override
    protected final String getTitle() {
        return null;
    }
}
