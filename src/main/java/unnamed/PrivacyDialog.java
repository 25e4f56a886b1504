/*
 * Shows the consent dialog and keeps it registered with the dialog manager while it is on screen.
 * show adds it, and the dismiss listener set in the constructor removes it, so the entry lasts
 * from show until the dialog is dismissed. A button tap dismisses first and only then calls the
 * callback with the choice.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialog;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.zhaojiao.R;

/**
 * First-launch consent: the privacy text with agree and disagree buttons. It cannot be cancelled;
 * either button closes it and reports the choice.
 */
public class PrivacyDialog extends AppCompatDialog {

    public interface Callback {
        void onResult(boolean agree);
    }

    private final DialogManager dialogManager;
    private final Callback callback;

    public PrivacyDialog(Activity activity, DialogManager dialogManager, Callback callback) {
        super(activity);
        this.dialogManager = dialogManager;
        this.callback = callback;
        // The back key and taps outside are both blocked, so here the dialog closes only through
        // its two buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setOnDismissListener(dialog -> dialogManager.remove(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_dialog);
        findViewById(R.id.privacy_dialog_agree).setOnClickListener(v -> choose(true));
        findViewById(R.id.privacy_dialog_disagree).setOnClickListener(v -> choose(false));
    }

    private void choose(boolean agree) {
        dismiss();
        callback.onResult(agree);
    }

    @Override
    public void show() {
        super.show();
        dialogManager.add(this);
    }
}
