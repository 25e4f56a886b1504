/*
 * Runs a MaterialDownloadTask on the manager's executor. Any exception from download switches the
 * result to the fail action. In both cases the entry leaves manager.tasks before the broadcast, so
 * a receiver that checks tasks sees the download gone.
 */
package unnamed;

/**
 * Runs a handout download on the manager's executor and says how it ended.
 */
public class MaterialDownloadRunnable implements Runnable {
    private final MaterialDownloadManager manager;
    private final MaterialDownloadTask task;
    private final String materialId;

    public MaterialDownloadRunnable(MaterialDownloadManager manager, MaterialDownloadTask task, String materialId) {
        this.manager = manager;
        this.task = task;
        this.materialId = materialId;
    }

    @Override
    public void run() {
        // Success is assumed unless download throws.
        String action = "action.download.material.succ";
        try {
            task.download();
        } catch (Exception e) {
            AppUtils.logError("MaterialDownloadRunnable", e);
            action = "action.download.material.fail";
        }
        manager.tasks.remove(materialId);
        MaterialDownloadManager.sendAction(materialId, action);
    }
}
