package unnamed;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog's positive choice with what the user entered: the dialog's "DIALOG_BUTTON_CLICKED"
 * event whose arguments (setArguments) carry the entered values (getExtras).
 */
public class DialogResultEvent extends PauseEvent {
    public DialogResultEvent(DialogFragment dialog) {
        super(dialog);
    }

    public void setArguments(Bundle arguments) {
        getIntent().putExtra(EXTRA_ARGUMENTS, arguments == null ? new Bundle() : new Bundle(arguments));
    }
}
