/*
 * A single shared instance lets only one background course check run at a time: sync reads the
 * stored courses and the user's quiz, fetches the courses again, and broadcasts a reload only when
 * the course ids differ in order or count. The running field is read and written only under the
 * instance lock, and it is the state that sync, isSyncing and stopSync share. Cancelling
 * interrupts the worker, and the interrupt check after the fetch keeps a stopped sync from
 * broadcasting.
 */
package unnamed;

import java.util.Arrays;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import com.vallenix.android.uni.data.course.CourseWithConfig;
import com.vallenix.android.uni.data.profile.Quiz;

/**
 * Keeps the courses of the current course set in step with the server: sync fetches them (for the
 * user's quiz) in the background and sends "reload.course" when they differ from the stored ones.
 * One sync runs at a time; stopSync drops the running one.
 */
public class SyncManager {
    private static final SyncManager INSTANCE = new SyncManager();
    /**
     * Null before the first sync and after stopSync; a finished task stays here until it is
     * replaced, and isSyncing treats it as idle.
     */
    private Future<?> running;

    public static SyncManager getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isSyncing() {
        return running != null && !running.isDone();
    }

    public synchronized void sync() {
        // Skips while a sync is unfinished or when the stored user id is 0, so at most one task is
        // queued and none runs without a user.
        if (isSyncing() || UserPrefs.getInstance().getUserId() == 0) {
            return;
        }
        FutureTask<Void> task = new FutureTask<>(new Runnable() {
            @Override
            public void run() {
                int userId = UserPrefs.getInstance().getUserId();
                // The stored courses are read before the fetch, so the comparison is against what
                // was on hand when the sync began.
                CourseWithConfig[] stored = CourseLogic.getInstance().getCourses(userId);
                Quiz quiz = UserPrefs.getInstance().getUserInfo().getQuiz();
                try {
                    // With no quiz the fetch asks for quiz id 0. An ApiException is only logged,
                    // so a failed fetch never broadcasts.
                    CourseWithConfig[] fetched = CourseLogic.getInstance().fetchCourses(quiz == null ? 0 : quiz.getId());
                    if (!Thread.currentThread().isInterrupted() && !sameIds(stored, fetched)) {
                        BroadcastHelper.send("reload.course");
                    }
                } catch (ApiException e) {
                    android.util.Log.w("SyncManager", "course sync failed", e);
                }
            }
        }, null);
        // The task is stored before it is handed off, so isSyncing is already true when the lock
        // is released.
        running = task;
        eye.b().execute(task);
    }

    public synchronized void stopSync() {
        if (running != null) {
            // cancel(true) interrupts the worker if it has started; a task that has not started
            // yet never runs.
            running.cancel(true);
            running = null;
        }
    }

    /**
     * Compares ids position by position: stored [3, 5] against fetched [5, 3] counts as different,
     * while null and an empty array both map to an empty array and match.
     */
    private static boolean sameIds(CourseWithConfig[] a, CourseWithConfig[] b) {
        return Arrays.equals(ids(a), ids(b));
    }

    private static int[] ids(CourseWithConfig[] courses) {
        if (courses == null) {
            return new int[0];
        }
        int[] ids = new int[courses.length];
        for (int i = 0; i < courses.length; i++) {
            ids[i] = courses[i].getId();
        }
        return ids;
    }
}
