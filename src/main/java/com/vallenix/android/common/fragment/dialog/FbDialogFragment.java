package com.vallenix.android.common.fragment.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.vallenix.android.common.annotation.Injector;

import unnamed.BroadcastHelper;
import unnamed.LocalBroadcastHelper;
import unnamed.PauseEvent;

/**
 * Base of the app's dialog fragments. The subclass builds the dialog in createDialog; its
 * {@code @ViewId} fields are then set from the dialog and setupDialog (by default initDialog) runs. Cancelling sends the
 * "DIALOG_CANCELED" broadcast naming this dialog and its screen.
 */
public class FbDialogFragment extends DialogFragment {
    /**
     * Sends this dialog's own local broadcasts.
     */
    protected final LocalBroadcastHelper broadcastHelper = LocalBroadcastHelper.getInstance(null);
    /**
     * Sends this dialog's events to its screen (the same helper under the name some dialogs use).
     */
    protected final LocalBroadcastHelper contextDelegate = broadcastHelper;
    protected final LocalBroadcastHelper eventBus = broadcastHelper;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = createDialog(savedInstanceState);
        if (bindViewsAutomatically()) {
            Injector.inject(this, dialog);
        }
        setupDialog(dialog);
        dialog.setOnShowListener(shown -> onDialogShown(dialog));
        return dialog;
    }

    /**
     * Whether the dialog's @ViewId fields are bound when it is made; a dialog that binds its
     * views itself answers false.
     */
    public boolean bindViewsAutomatically() {
        return true;
    }

    public com.vallenix.android.common.activity.FbActivity getHostActivity() {
        return (com.vallenix.android.common.activity.FbActivity) getActivity();
    }

    public android.content.Context getHostContext() {
        return getActivity();
    }

    protected Dialog createDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    protected void setupDialog(Dialog dialog) {
        initDialog(dialog);
        onDialogCreated();
    }

    /**
     * The dialog is made and set up.
     */
    protected void onDialogCreated() {
    }

    /**
     * The dialog was cancelled (back or a tap outside).
     */
    protected void onCancelled() {
    }

    protected void initDialog(Dialog dialog) {
    }

    /**
     * Runs each time the dialog is shown.
     */
    protected void onDialogShown(Dialog dialog) {
    }

    /**
     * Runs when a tap outside the dialog's content closes it.
     */
    protected void onOutsideClick() {
    }

    /**
     * Re-applies the current theme's colours; dialogs that follow the theme override it.
     */
    public void refreshTheme() {
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        onCancelled();
        BroadcastHelper.send(new PauseEvent(this, "DIALOG_CANCELED").getIntent());
    }

    /**
     * Sends the "DIALOG_BUTTON_CLICKED" broadcast for a button of this dialog.
     */
    protected void sendButtonClicked(int button) {
        BroadcastHelper.send(new PauseEvent(this, "DIALOG_BUTTON_CLICKED").getIntent().putExtra(PauseEvent.EXTRA_BUTTON, button));
    }

    /**
     * Runs after the dialog was dismissed by one of its own choices.
     */
    protected void afterDismiss() {
    }

    /**
     * Whether the dialog handled the back key itself; by default it did not.
     */
    public boolean onBackPressed() {
        return false;
    }
}
