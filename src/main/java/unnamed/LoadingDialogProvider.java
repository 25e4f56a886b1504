package unnamed;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * Shows and closes a screen's dialogs by class (the screen's DialogManager is one).
 */
public interface LoadingDialogProvider {
    <T extends DialogFragment> T showDialog(Class<T> dialogClass, Bundle args);

    void dismissDialog(Class<? extends DialogFragment> dialogClass);
}
