/*
 * A progress spinner dialog that the user can't cancel. It adds itself to the given DialogManager
 * once shown and removes itself when dismissed, so the manager holds it only while it is on
 * screen.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.vallenix.android.app.ui.dialog.DialogManager;

/**
 * A spinner shown while something loads; it goes away with its screen's other dialogs.
 */
public class LoadingDialog extends Dialog {

    private final DialogManager dialogManager;

    public LoadingDialog(Context context, DialogManager dialogManager, String message) {
        super(context);
        this.dialogManager = dialogManager;
        setContentView(new ProgressBar(context));
        setCancelable(false);
        setOnDismissListener(dialog -> {
            if (dialogManager != null) {
                dialogManager.remove(this);
            }
        });
    }

    @Override
    public void show() {
        // The dialog is added to the manager only after super.show() returns; a null manager skips
        // both the add and the remove.
        super.show();
        if (dialogManager != null) {
            dialogManager.add(this);
        }
    }
}
