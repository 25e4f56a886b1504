/*
 * Wraps the app's own DialogManager for one activity, so that callers can show and dismiss dialog
 * fragments by class through DialogHost. show and dismiss are plain aliases of showDialog and
 * dismissDialog.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Shows and dismisses a screen's dialog fragments by class, through the app's
 * {@link com.vallenix.android.app.ui.dialog.DialogManager}.
 */
public class DialogManager implements DialogHost {
    /**
     * Built once per instance and bound to the activity given to the constructor.
     */
    private final com.vallenix.android.app.ui.dialog.DialogManager dialogs;

    public DialogManager(FragmentActivity activity) {
        dialogs = new com.vallenix.android.app.ui.dialog.DialogManager(activity);
    }

    @Override
    public void showDialog(Class<? extends DialogFragment> dialogClass, Bundle args) {
        dialogs.showDialog(dialogClass, args);
    }

    /**
     * Shows the dialog with null arguments.
     */
    public void showDialog(Class<? extends DialogFragment> dialogClass) {
        showDialog(dialogClass, null);
    }

    public void dismissDialog(Class<? extends DialogFragment> dialogClass) {
        dialogs.dismissDialog(dialogClass);
    }

    public void show(Class<? extends DialogFragment> dialogClass, Bundle args) {
        showDialog(dialogClass, args);
    }

    public void dismiss(Class<? extends DialogFragment> dialogClass) {
        dismissDialog(dialogClass);
    }
}
