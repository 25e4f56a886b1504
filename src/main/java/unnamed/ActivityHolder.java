package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.vallenix.android.common.activity.FbActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Knows the app's open screens, the one in front (activity, the same as currentActivity) and
 * whether the home screen has come up in this run; sends local broadcasts, and closes all screens
 * on the "app.exit" broadcast.
 */
public class ActivityHolder {
    private static ActivityHolder instance;

    public FbActivity activity;
    public FbActivity currentActivity;
    public boolean homeStarted;
    private final List<Activity> activities = new ArrayList<>();
    private final BroadcastHelper exitReceiver = new BroadcastHelper();

    public boolean hasCurrentActivity() {
        return currentActivity != null;
    }

    public static synchronized ActivityHolder getInstance() {
        if (instance == null) {
            instance = new ActivityHolder();
            final ActivityHolder holder = instance;
            holder.exitReceiver.register(ActivityIntent.ACTION_EXIT, new BroadcastHelper.Receiver() {
                @Override
                public void onBroadcast(android.content.Intent intent) {
                    holder.finishAll();
                }
            }).start();
            ((Application) AppRuntime.getContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity a, Bundle savedInstanceState) {
                    holder.activities.add(a);
                }

                @Override
                public void onActivityStarted(Activity a) {
                }

                @Override
                public void onActivityResumed(Activity a) {
                    holder.onResumed(a);
                }

                @Override
                public void onActivityPaused(Activity a) {
                }

                @Override
                public void onActivityStopped(Activity a) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity a, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity a) {
                    holder.onDestroyed(a);
                }
            });
        }
        return instance;
    }

    public static AppRuntime getRuntime() {
        return AppRuntime.getInstance();
    }

    public void broadcast(String action) {
        sendBroadcast(action);
    }

    public void sendBroadcast(String action) {
        BroadcastHelper.send(action);
    }

    public static void sendBroadcast(android.content.Intent intent) {
        BroadcastHelper.send(intent);
    }

    /**
     * Turns the live-lecture reminders on (LiveAlarmService's command 1) or off (2).
     */
    public static void enableLiveAlert() {
        sendLiveAlarmCommand(1);
    }

    public static void disableLiveAlert() {
        sendLiveAlarmCommand(2);
    }

    private static void sendLiveAlarmCommand(int command) {
        android.content.Context context = AppRuntime.getContext();
        context.startService(new android.content.Intent(context, com.vallenix.truman.service.LiveAlarmService.class)
                .putExtra("command", command));
    }

    /**
     * The home screen has come to the front.
     */
    public void onHomeResumed() {
        homeStarted = true;
    }

    private void onResumed(Activity resumed) {
        if (!activities.contains(resumed)) {
            activities.add(resumed);
        }
        if (resumed instanceof FbActivity) {
            activity = (FbActivity) resumed;
            currentActivity = activity;
        }
    }

    /**
     * Closes every screen of the app that is still open.
     */
    public void finishAll() {
        for (Activity a : new ArrayList<>(activities)) {
            a.finish();
        }
    }

    private void onDestroyed(Activity destroyed) {
        activities.remove(destroyed);
        if (destroyed == activity) {
            activity = null;
            currentActivity = null;
        }
    }

    /**
     * Tells the app's other screens, by a local broadcast of the action, what this screen did
     * (the lecture search says it shows or hides).
     */
    public void log(String action) {
        LocalBroadcastHelper.getInstance(activity).send(new android.content.Intent(action));
    }

    public void runOnUiThread(Runnable action) {
        jse.a().execute(action);
    }

    /**
     * Asks for an episode to be downloaded for the signed-in user: it is recorded as waiting
     * (EpisodeDownloadBean STATUS_WAIT) unless already recorded; cellular allows it off Wi-Fi.
     */
    public void startDownload(com.vallenix.truman.data.Episode episode, boolean cellular, String from) {
        int uid = UserPrefs.getInstance().getUserId();
        com.j256.ormlite.dao.RuntimeExceptionDao<com.vallenix.truman.table.EpisodeDownloadBean, String> dao =
                DaoHelper.getDao(com.vallenix.truman.table.EpisodeDownloadBean.class);
        String id = com.vallenix.truman.table.EpisodeDownloadBean.composeUniqueId(uid, episode.getId());
        if (dao.idExists(id)) {
            return;
        }
        com.vallenix.truman.table.EpisodeDownloadBean bean = new com.vallenix.truman.table.EpisodeDownloadBean();
        bean.set_id(id);
        bean.setUid(uid);
        bean.setEpisodeId(episode.getId());
        bean.setEpisodeInfo(episode);
        bean.setStatus(com.vallenix.truman.table.EpisodeDownloadBean.STATUS_WAIT);
        bean.setFrom(from);
        bean.setForceNotWifi(cellular ? 1 : 0);
        bean.setCtime(new java.util.Date());
        dao.create(bean);
        DownloadTaskManager.getInstance().add(episode.getId());
    }

    public void start(int episodeId) {
        DownloadTaskManager.getInstance().start(episodeId);
    }

    public void pause(int episodeId) {
        DownloadTaskManager.getInstance().pause(episodeId);
    }

    public void delete(int episodeId) {
        DownloadTaskManager.getInstance().delete(episodeId);
    }

    public void deleteDownload(int episodeId) {
        delete(episodeId);
    }

    private final java.util.Map<String, Integer> counts = new java.util.HashMap<>();

    /**
     * Counts one more of the event (for example "video.count", a minute of video watched).
     */
    public synchronized int count(String event) {
        Integer count = counts.get(event);
        counts.put(event, count == null ? 1 : count + 1);
        return counts.get(event);
    }
}
