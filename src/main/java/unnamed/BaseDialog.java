package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.vallenix.android.app.ui.dialog.DialogManager;

/**
 * A dialog that its screen's DialogManager knows of while it shows; subclasses set its content in
 * onCreate.
 */
public class BaseDialog extends Dialog {

    private final DialogManager dialogManager;

    public BaseDialog(Context context, DialogManager dialogManager, DialogInterface.OnDismissListener onDismiss) {
        super(context);
        this.dialogManager = dialogManager;
        setOnDismissListener(dialog -> {
            if (dialogManager != null) {
                dialogManager.remove(this);
            }
            if (onDismiss != null) {
                onDismiss.onDismiss(dialog);
            }
        });
    }

    @Override
    public void show() {
        if (dialogManager != null) {
            dialogManager.add(this);
        }
        super.show();
    }
}
