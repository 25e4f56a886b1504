package com.vallenix.android.common.fragment.dialog;

import android.app.ProgressDialog;
import android.app.Dialog;
import android.os.Bundle;

/**
 * A spinning progress dialog with an optional message; cancelable unless cancelable() says no.
 */
public class FbProgressDialogFragment extends FbDialogFragment {

    protected String getMessage() {
        return null;
    }

    protected boolean cancelable() {
        return true;
    }

    @Override
    protected Dialog createDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setIndeterminate(true);
        if (getMessage() != null) {
            dialog.setMessage(getMessage());
        }
        setCancelable(cancelable());
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
