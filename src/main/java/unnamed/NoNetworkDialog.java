/*
 * Shows an alert with the no-network message and one OK button; the button has no listener, so
 * tapping it only closes the alert.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import com.vallenix.android.zhaojiao.R;

/**
 * Tells that there is no network.
 */
public class NoNetworkDialog {
    private final Activity activity;

    public NoNetworkDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        new AlertDialog.Builder(activity).setMessage(R.string.download_no_network)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
