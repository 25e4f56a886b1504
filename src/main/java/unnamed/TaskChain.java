/*
 * call shows the dialog when both a dialog class and the activity's dialogNavigator exist, then
 * starts runFrom at index 0. Each task gets a continuation that starts the next index, so tasks
 * never overlap and the next one begins only when the previous one invokes its continuation. With
 * no tasks, the callback runs at once.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Tasks run one after another, in the order appended, under one loading dialog (the class
 * getLoadingDialogClass names); the callback is told when the last has finished.
 */
public abstract class TaskChain {
    private final TaskCallback callback;
    private final List<CachedDataTask> tasks = new ArrayList<>();

    public TaskChain(TaskCallback callback) {
        this.callback = callback;
    }

    protected abstract Class<? extends FbProgressDialogFragment> getLoadingDialogClass();

    public TaskChain append(CachedDataTask task) {
        tasks.add(task);
        return this;
    }

    public void call(FbActivity activity) {
        Class<? extends DialogFragment> dialogClass = getLoadingDialogClass();
        if (dialogClass != null && activity.dialogNavigator != null) {
            activity.dialogNavigator.showDialog(dialogClass, null);
        }
        runFrom(activity, 0);
    }

    /**
     * Example with three tasks: runFrom(0) runs task 0, whose continuation calls runFrom(1), and
     * so on until runFrom(3) finds the end and calls onComplete. A task that never runs its
     * continuation stops the chain there.
     */
    private void runFrom(final FbActivity activity, final int index) {
        if (index >= tasks.size()) {
            callback.onComplete();
            return;
        }
        tasks.get(index).run(activity, new Runnable() {
            @Override
            public void run() {
                runFrom(activity, index + 1);
            }
        });
    }
}
