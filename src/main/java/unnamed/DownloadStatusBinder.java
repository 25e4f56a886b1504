package unnamed;

import android.view.View;
import android.widget.TextView;

import com.vallenix.taskqueue.request.Status;

/**
 * Shows a download state on the bar's download button and its label; the button is pressed while
 * the download runs or is done.
 */
public class DownloadStatusBinder {

    public static void bind(View downloadView, TextView statusView, Status previous, Status status) {
        if (status == null || status == previous) {
            return;
        }
        downloadView.setSelected(status == Status.RUNNING || status == Status.FINISHED);
        statusView.setText(status.label);
    }
}
