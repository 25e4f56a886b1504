package unnamed;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.vallenix.android.common.activity.FbActivity;

/**
 * The screen a data loader works for: its context and its dialogs. showDialog shows a dialog
 * fragment as a dialog (the screen's dialog manager), another fragment (a data card) over the
 * screen's content until back is pressed.
 */
public class ContextDelegate {
    private final FbActivity activity;

    public ContextDelegate(FbActivity activity) {
        this.activity = activity;
    }

    public FbActivity getActivity() {
        return activity;
    }

    @SuppressWarnings("unchecked")
    public void showDialog(Class<? extends Fragment> dialogClass, Bundle args) {
        if (DialogFragment.class.isAssignableFrom(dialogClass)) {
            activity.dialogManager.showDialog((Class<? extends DialogFragment>) dialogClass, args);
            return;
        }
        Fragment card = activity.getSupportFragmentManager().getFragmentFactory()
                .instantiate(activity.getClassLoader(), dialogClass.getName());
        card.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card, dialogClass.getName())
                .addToBackStack(dialogClass.getName()).commitAllowingStateLoss();
    }
}
