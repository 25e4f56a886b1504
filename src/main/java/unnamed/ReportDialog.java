package unnamed;

import android.content.Context;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.app.ui.dialog.DialogManager;

/**
 * Asks whether to report a user: "举报" (the left button) or "取消".
 */
public class ReportDialog extends AlertDialog {

    public ReportDialog(Context context, DialogManager dialogManager, Listener listener) {
        super(context, dialogManager, null, "举报该用户的不当行为", "取消", "举报", true, listener);
    }
}
