package unnamed;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Shows and dismisses a screen's dialog fragments by class; at most one of each class shows.
 */
public class DialogManager implements DialogHost {
    protected final FragmentActivity activity;

    public DialogManager(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showDialog(Class<? extends DialogFragment> dialogClass, Bundle args) {
        if (activity.isFinishing()) {
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm.isStateSaved() || fm.findFragmentByTag(dialogClass.getName()) != null) {
            return;
        }
        try {
            DialogFragment dialog = dialogClass.newInstance();
            if (args != null) {
                dialog.setArguments(args);
            }
            dialog.show(fm, dialogClass.getName());
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("cannot create " + dialogClass, e);
        }
    }

    public void dismissDialog(Class<? extends DialogFragment> dialogClass) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(dialogClass.getName());
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        }
    }
}
