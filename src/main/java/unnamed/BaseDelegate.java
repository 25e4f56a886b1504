package unnamed;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.vallenix.android.common.activity.FbActivity;

/**
 * Helper a screen creates for itself in onCreate: it owns the screen's dialog manager, shows and
 * dismisses dialogs by class, and hears the screen's onCreate (after the content view is set) and
 * onDestroy.
 */
public class BaseDelegate implements DialogHost {
    protected final FbActivity activity;
    private DialogManager dialogManager;

    public BaseDelegate(FbActivity activity) {
        this.activity = activity;
    }

    public FbActivity getActivity() {
        return activity;
    }

    protected DialogManager createDialogManager() {
        return new DialogManager(activity);
    }

    public DialogManager getDialogManager() {
        if (dialogManager == null) {
            dialogManager = createDialogManager();
        }
        return dialogManager;
    }

    @Override
    public void showDialog(Class<? extends DialogFragment> dialogClass, Bundle args) {
        getDialogManager().showDialog(dialogClass, args);
    }

    public void dismissDialog(Class<? extends DialogFragment> dialogClass) {
        getDialogManager().dismissDialog(dialogClass);
    }

    /**
     * Closes the progress and the dialogs the screen keeps.
     */
    public void dismissAllDialogs() {
        activity.dialogManager.release();
    }

    public void startActivity(ActivityIntent intent) {
        activity.startActivity(intent.build());
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onDestroy() {
    }

    /**
     * Posts an event on the app's event bus.
     */
    public void postEvent(Object event) {
        EventBus.getInstance().post(event);
    }
}
