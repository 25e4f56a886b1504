package unnamed;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

import com.vallenix.android.app.ui.dialog.DialogManager;

/**
 * A dialog whose subclass sets its content and answers its own buttons through its listener.
 */
public class ConfirmDialog extends AppCompatDialog {

    /**
     * The callbacks of a confirm dialog; each subclass adds its own.
     */
    public interface DialogListener {
        /** The dialog has closed. */
        default void onDismiss() {
        }
    }

    protected final DialogManager dialogManager;
    protected final DialogListener dialogListener;

    public ConfirmDialog(Context context, DialogManager dialogManager, DialogListener listener) {
        super(context);
        this.dialogManager = dialogManager;
        this.dialogListener = listener;
    }
}
