/*
 * Keeps one shared instance whose task map and single-thread executor make downloads run one after
 * another in the order they were started. start writes the row's status and registers a task
 * before queuing it. pause and delete remove the task from the map and raise its cancelled flag.
 * finished acts only for the task still mapped to its episode, so a cancelled task that ends late
 * cannot overwrite a newer one. Every state change is written to, or deleted from, the database
 * before its broadcast goes out.
 */
package unnamed;

import android.content.Intent;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.vallenix.truman.table.EpisodeDownloadBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the signed-in user's episode downloads one at a time, keeps their state in the
 * EpisodeDownloadBean rows (1 to download, 0 paused, 2 done) and tells the download lists through
 * "action.download.*" broadcasts carrying "key.episode.id".
 */
public class DownloadTaskManager {
    private static DownloadTaskManager instance;
    /**
     * Holds queued and running tasks by episode id. An entry here makes start return early, so an
     * episode never has two tasks at once.
     */
    public final Map<Integer, DownloadTask> tasks = new ConcurrentHashMap<>();
    /**
     * One worker thread: the second download waits until the first task's run ends.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static synchronized DownloadTaskManager getInstance() {
        if (instance == null) {
            instance = new DownloadTaskManager();
        }
        return instance;
    }

    static RuntimeExceptionDao<EpisodeDownloadBean, Integer> dao() {
        return DaoHelper.getDao(EpisodeDownloadBean.class);
    }

    /**
     * Reuses the caller's intent when one is given, so its extras travel with the broadcast. Any
     * action already set on it is replaced.
     */
    static void send(String action, int episodeId, Intent extras) {
        Intent intent = extras == null ? new Intent() : extras;
        LocalBroadcastHelper.getInstance(AppRuntime.getContext())
                .send(intent.setAction(action).putExtra("key.episode.id", episodeId));
    }

    /** A newly recorded download: listed, then started. */
    public void add(int episodeId) {
        send("action.download.add", episodeId, null);
        // The add broadcast goes out before start's wait broadcast, so listeners hear about the
        // new row first.
        start(episodeId);
    }

    public synchronized void start(int episodeId) {
        EpisodeDownloadBean bean = DaoHelper.queryEpisode(dao(), episodeId);
        // Starting a missing row, a finished download or one already queued does nothing, which
        // makes repeated start calls harmless.
        if (bean == null || bean.getStatus() == EpisodeDownloadBean.STATUS_END || tasks.containsKey(episodeId)) {
            return;
        }
        bean.setStatus(EpisodeDownloadBean.STATUS_START);
        dao().update(bean);
        DownloadTask task = new DownloadTask(bean);
        tasks.put(episodeId, task);
        send("action.download.wait", episodeId, null);
        executor.execute(task);
    }

    public synchronized void pause(int episodeId) {
        DownloadTask task = tasks.remove(episodeId);
        if (task != null) {
            // The task is removed from the map first, so when it later reports through finished,
            // that report is ignored.
            task.cancelled = true;
        }
        EpisodeDownloadBean bean = DaoHelper.queryEpisode(dao(), episodeId);
        // A completed download keeps its done status, and no stop broadcast is sent for it.
        if (bean != null && bean.getStatus() != EpisodeDownloadBean.STATUS_END) {
            bean.setStatus(EpisodeDownloadBean.STATUS_PAUSE);
            dao().update(bean);
            send("action.download.stop", episodeId, null);
        }
    }

    /** Stops the download, removes its files and its row. */
    public synchronized void delete(int episodeId) {
        DownloadTask task = tasks.remove(episodeId);
        if (task != null) {
            task.cancelled = true;
        }
        EpisodeDownloadBean bean = DaoHelper.queryEpisode(dao(), episodeId);
        if (bean != null) {
            dao().delete(bean);
        }
        // The files are removed even when no row was found.
        new PathResolver(episodeId).deleteFiles();
        send("action.download.delete", episodeId, null);
    }

    synchronized void finished(DownloadTask task, boolean success) {
        // For example, pause(5) then start(5) maps a new task B. When the old task A reports, the
        // map holds B, so A's result is dropped.
        if (tasks.get(task.episodeId) != task) {
            return;
        }
        tasks.remove(task.episodeId);
        EpisodeDownloadBean bean = DaoHelper.queryEpisode(dao(), task.episodeId);
        if (bean != null) {
            // A failed download is marked paused, which lets start queue it again.
            bean.setStatus(success ? EpisodeDownloadBean.STATUS_END : EpisodeDownloadBean.STATUS_PAUSE);
            dao().update(bean);
        }
        send(success ? "action.download.success" : "action.download.error", task.episodeId, null);
    }
}
