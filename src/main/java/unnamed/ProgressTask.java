/*
 * Subclasses name the progress dialog class. execute stores the task and returns this for
 * chaining, and start shows that dialog, runs the task and dismisses the same dialog class from
 * the task's completion callback. execute must be called before start, or start has no task to
 * run.
 */
package unnamed;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;

/**
 * Runs a request while its progress dialog shows; the dialog closes when the request has finished.
 */
public abstract class ProgressTask {
    private CachedDataTask<?> task;

    protected abstract Class<? extends FbProgressDialogFragment> getProgressDialogClass();

    public ProgressTask execute(CachedDataTask<?> task) {
        this.task = task;
        return this;
    }

    public void start(FbActivity activity) {
        final DialogManager dialogs = activity.delegate.getDialogManager();
        dialogs.showDialog(getProgressDialogClass(), null);
        task.run(activity, new Runnable() {
            @Override
            public void run() {
                dialogs.dismissDialog(getProgressDialogClass());
            }
        });
    }
}
