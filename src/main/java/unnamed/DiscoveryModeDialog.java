package unnamed;

import androidx.appcompat.app.AlertDialog;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.zhaojiao.R;

/**
 * Asks, before the privacy terms are agreed, whether the discovery tab is browsed in its basic
 * mode; the answer goes to the callback.
 */
public class DiscoveryModeDialog extends AlertDialog {

    public interface Callback {
        void onChosen(boolean isBasic);
    }

    public DiscoveryModeDialog(BaseActivity activity, Callback callback) {
        super(activity);
        setMessage(activity.getString(R.string.discovery_mode_message));
        setButton(BUTTON_POSITIVE, activity.getString(R.string.discovery_mode_basic), (dialog, which) -> callback.onChosen(true));
        setButton(BUTTON_NEGATIVE, activity.getString(R.string.discovery_mode_other), (dialog, which) -> callback.onChosen(false));
    }
}
