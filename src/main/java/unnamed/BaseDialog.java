package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.vallenix.android.app.ui.dialog.DialogManager;

/**
 * A screen's dialog without title or frame. While it shows, the screen's {@link DialogManager}
 * keeps it, so that closing the screen closes it too. Subclasses build their content in onCreate.
 */
public class BaseDialog extends Dialog {

    /** What the screen hands in to hear of the dialog; the dialogs here take none. */
    public interface Callback {
    }

    protected final DialogManager dialogManager;
    protected final Callback callback;

    public BaseDialog(Context context, DialogManager dialogManager, Callback callback) {
        this(context, dialogManager, callback, android.R.style.Theme_Translucent_NoTitleBar);
    }

    public BaseDialog(Context context, DialogManager dialogManager, Callback callback, int themeResId) {
        super(context, themeResId);
        this.dialogManager = dialogManager;
        this.callback = callback;
    }

    @Override
    public void show() {
        super.show();
        if (dialogManager != null) {
            dialogManager.add(this);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (dialogManager != null) {
            dialogManager.remove(this);
        }
    }
}
