package unnamed;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * Something that shows dialog fragments by class.
 */
public interface DialogHost {
    void showDialog(Class<? extends DialogFragment> dialogClass, Bundle args);
}
