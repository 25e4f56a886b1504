package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog event as a broadcast: the action ("DIALOG_BUTTON_CLICKED" or "DIALOG_CANCELED"), the
 * dialog's class and the screen that showed it. A screen checks with matches (or its other names)
 * that an event came from its own dialog of a given class.
 */
public class PauseEvent {
    public static final String EXTRA_DIALOG = "dialog.class";
    public static final String EXTRA_ACTIVITY = "dialog.activity";
    public static final String EXTRA_BUTTON = "dialog.button";
    public static final String EXTRA_ARGUMENTS = "dialog.arguments";

    private final Intent intent;

    public PauseEvent(Intent intent) {
        this.intent = intent;
    }

    /**
     * The dialog's positive button was chosen.
     */
    public PauseEvent(DialogFragment dialog) {
        this(dialog, "DIALOG_BUTTON_CLICKED");
        intent.putExtra(EXTRA_BUTTON, android.content.DialogInterface.BUTTON_POSITIVE);
    }

    public PauseEvent(DialogFragment dialog, String action) {
        intent = new Intent(action);
        intent.putExtra(EXTRA_DIALOG, dialog.getClass().getName());
        if (dialog.getArguments() != null) {
            intent.putExtra(EXTRA_ARGUMENTS, dialog.getArguments());
        }
        if (dialog.getActivity() != null) {
            intent.putExtra(EXTRA_ACTIVITY, System.identityHashCode(dialog.getActivity()));
        }
    }

    /**
     * The arguments the dialog was shown with (empty when none).
     */
    public android.os.Bundle getExtras() {
        android.os.Bundle args = intent.getBundleExtra(EXTRA_ARGUMENTS);
        return args == null ? new android.os.Bundle() : args;
    }

    public android.os.Bundle getArguments() {
        return getExtras();
    }

    public Intent getIntent() {
        return intent;
    }

    public boolean matches(Activity activity, Class<?> dialogClass) {
        return intent != null
                && dialogClass.getName().equals(intent.getStringExtra(EXTRA_DIALOG))
                && intent.getIntExtra(EXTRA_ACTIVITY, 0) == System.identityHashCode(activity);
    }

    public boolean isFor(Activity activity, Class<?> dialogClass) {
        return matches(activity, dialogClass);
    }

    public boolean isFrom(Activity activity, Class<?> dialogClass) {
        return matches(activity, dialogClass);
    }

    public boolean isFromDialog(Activity activity, Class<?> dialogClass) {
        return matches(activity, dialogClass);
    }

    public boolean handle(Activity activity, Class<?> dialogClass) {
        return matches(activity, dialogClass);
    }
}
