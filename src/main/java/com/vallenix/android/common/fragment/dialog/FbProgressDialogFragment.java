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

    /**
     * The message under the names some dialogs use; shown when getMessage gives none.
     */
    protected String getProgressMessage() {
        return null;
    }

    protected String getProgressText() {
        return null;
    }

    protected boolean cancelable() {
        return canBeCancelled();
    }

    protected boolean canBeCancelled() {
        return true;
    }

    /**
     * Runs when the user cancels the progress (back key).
     */
    protected void onCancelled() {
    }

    @Override
    public void onCancel(android.content.DialogInterface dialog) {
        super.onCancel(dialog);
        onCancelled();
    }

    @Override
    protected Dialog createDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setIndeterminate(true);
        String message = getMessage() != null ? getMessage()
                : getProgressMessage() != null ? getProgressMessage() : getProgressText();
        if (message != null) {
            dialog.setMessage(message);
        }
        setCancelable(cancelable());
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
