package unnamed;

import com.vallenix.android.uni.ui.profile.SwitchProfileItem;

/**
 * Told the new state of a switch row, whoever changed it.
 */
public interface OnCheckListener extends SwitchProfileItem.OnCheckListener {
    void onCheck(boolean checked);

    @Override
    default void onChecked(boolean checked, boolean byUser) {
        onCheck(checked);
    }
}
