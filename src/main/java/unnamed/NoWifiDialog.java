/*
 * Shows an alert with the no-wifi message; confirming calls the fragment's downloadSelected(true),
 * while cancel only closes it.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import com.vallenix.android.zhaojiao.R;
import com.vallenix.truman.fragment.DownloadSelectFragment;

/**
 * Asks whether to download the chosen episodes over the mobile network.
 */
public class NoWifiDialog {
    private final DownloadSelectFragment fragment;
    private final Activity activity;

    public NoWifiDialog(DownloadSelectFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    public void show() {
        // Nothing reaches the fragment unless the confirm button is tapped; the activity only
        // hosts the dialog.
        new AlertDialog.Builder(activity).setMessage(R.string.download_no_wifi)
                .setPositiveButton(R.string.download_anyway, (dialog, which) -> fragment.downloadSelected(true))
                .setNegativeButton(android.R.string.cancel, null).show();
    }
}
