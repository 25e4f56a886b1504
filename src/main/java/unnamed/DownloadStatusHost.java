package unnamed;

import com.vallenix.taskqueue.request.Status;

/**
 * Shows the download state of the episode being played.
 */
public interface DownloadStatusHost {
    void onStatusChanged(Status status);
}
