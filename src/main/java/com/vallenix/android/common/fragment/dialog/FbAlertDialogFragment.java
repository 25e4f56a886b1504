/*
 * Builds a platform AlertDialog whose texts, button actions and cancelability each come through a
 * chain of hooks. For example, getNegativeButtonText calls getCancelText, which calls
 * getNegativeButtonLabel, then getButtonText, then getNegativeText, which gives the platform's
 * cancel string. Overriding a hook at any point in a chain therefore changes the result for every
 * hook above it. Clicks follow the same pattern: onConfirmClicked leads down to
 * onPositiveButtonClick, and onCancelClicked leads down to onNegativeButtonClick.
 */
package com.vallenix.android.common.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * An alert with a title, a message and up to two buttons. The positive button sends
 * "DIALOG_BUTTON_CLICKED"; the negative one cancels, which sends "DIALOG_CANCELED". A subclass
 * gives its texts either as getTitle/getMessage/getPositiveButtonLabel/getNegativeButtonLabel or
 * as getTitleText/getMessageText/getConfirmText/getCancelText; a null or empty label drops the
 * button.
 */
public class FbAlertDialogFragment extends FbDialogFragment {
    /**
     * The id that onPositiveButtonClick sends with the click.
     */
    public static final int BUTTON_POSITIVE = 1;

    protected String getTitle() {
        return null;
    }

    protected String getMessage() {
        return null;
    }

    /**
     * The default labels are the platform's OK and cancel strings; return null or empty further up
     * a chain to drop that button.
     */
    protected String getPositiveText() {
        return getString(android.R.string.ok);
    }

    protected String getNegativeText() {
        return getString(android.R.string.cancel);
    }

    protected String getPositiveButtonLabel() {
        return getPositiveText();
    }

    protected String getNegativeButtonLabel() {
        return getButtonText();
    }

    /**
     * The label of the button beside the positive one; none when null.
     */
    protected String getButtonText() {
        return getNegativeText();
    }

    protected String getTitleText() {
        return getTitle();
    }

    protected String getMessageText() {
        return getMessage();
    }

    protected String getConfirmText() {
        return getPositiveButtonLabel();
    }

    protected String getCancelText() {
        return getNegativeButtonLabel();
    }

    /** The dialog's name, its class's by default. */
    public String getName() {
        return getClass().getSimpleName();
    }

    public CharSequence getDialogTitle() {
        return getTitleText();
    }

    public CharSequence getDialogMessage() {
        return getMessageText();
    }

    protected CharSequence getPositiveButtonText() {
        return getConfirmText();
    }

    /**
     * The negative button's label; none when null or empty.
     */
    protected CharSequence getNegativeButtonText() {
        return getCancelText();
    }

    protected boolean cancelable() {
        return true;
    }

    protected boolean shouldAllowCancel() {
        return cancelable();
    }

    @Override
    public boolean isCancelable() {
        return shouldAllowCancel();
    }

    /**
     * It sends before it dismisses, and dismissAllowingStateLoss lets a click that comes after the
     * state was saved close the dialog without throwing.
     */
    protected void onPositiveButtonClick() {
        sendButtonClicked(BUTTON_POSITIVE);
        dismissAllowingStateLoss();
    }

    protected void onNegativeButtonClick() {
        // onCancel is called by hand because dismissing alone would not report a cancel; when the
        // dialog is already gone, only the dismiss runs.
        Dialog dialog = getDialog();
        if (dialog != null) {
            onCancel(dialog);
        }
        dismissAllowingStateLoss();
    }

    /**
     * The click hooks under their other names, each handing on until it reaches
     * onPositiveButtonClick or onNegativeButtonClick.
     */
    protected void onConfirmClicked() {
        onPositiveClick();
    }

    protected void onCancelClicked() {
        onNegativeClick();
    }

    protected void onPositiveClick() {
        onPositiveButtonClick();
    }

    protected void onNegativeClick() {
        onNegativeButtonClick();
    }

    @Override
    protected Dialog createDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Each getter is called twice, once for the check and once for the text, so a hook should
        // give the same value on both calls.
        if (!TextUtils.isEmpty(getDialogTitle())) {
            builder.setTitle(getDialogTitle());
        }
        if (!TextUtils.isEmpty(getDialogMessage())) {
            builder.setMessage(getDialogMessage());
        }
        if (!TextUtils.isEmpty(getPositiveButtonText())) {
            builder.setPositiveButton(getPositiveButtonText(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onConfirmClicked();
                }
            });
        }
        if (!TextUtils.isEmpty(getNegativeButtonText())) {
            builder.setNegativeButton(getNegativeButtonText(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onCancelClicked();
                }
            });
        }
        // The cancel chain ends at cancelable, which is true by default, so back presses and
        // outside touches close the dialog unless a subclass says otherwise.
        setCancelable(isCancelable());
        return builder.create();
    }
}
