package unnamed;

import android.view.View;

/**
 * The top bar's progress entry, shown when the replay has a progress to show.
 */
public class ProgressViewHelper {
    private final View progressView;

    public ProgressViewHelper(View progressView) {
        this.progressView = progressView;
    }

    public void setVisible(boolean visible) {
        progressView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
