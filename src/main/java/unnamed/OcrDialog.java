/*
 * Builds its alert once in the constructor and registers it with the DialogManager, which drops it
 * on dismissal; subclasses act on the button pressed through onAnswer.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import com.vallenix.android.app.ui.dialog.DialogManager;

/** A question of the photo recognition page, kept by the page's {@link DialogManager} while it shows. */
abstract class OcrDialog {
    protected final Activity activity;
    private final AlertDialog dialog;

    OcrDialog(Activity activity, DialogManager dialogManager, String message, String yes, String no) {
        this.activity = activity;
        // Not cancelable, so back or an outside touch cannot close it without an answer.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(message).setCancelable(false)
                .setPositiveButton(yes, (d, w) -> onAnswer(true));
        // A null second label gives a single-button dialog.
        if (no != null) {
            builder.setNegativeButton(no, (d, w) -> onAnswer(false));
        }
        dialog = builder.create();
        dialog.setOnDismissListener(d -> dialogManager.remove(dialog));
        dialogManager.add(dialog);
    }

    public void show() {
        dialog.show();
    }

    protected abstract void onAnswer(boolean agreed);
}
