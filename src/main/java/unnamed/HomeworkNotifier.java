package unnamed;

import android.os.SystemClock;

import org.json.JSONObject;

/**
 * Asks the server, at most every ten minutes, how much homework of the current course set the
 * user has not opened; any makes HomeworkLogic report new homework and "notification.homework"
 * is sent so the home title bar shows its mark.
 */
public class HomeworkNotifier {
    private static final HomeworkNotifier INSTANCE = new HomeworkNotifier();
    private static final long INTERVAL = 10 * 60 * 1000;

    private long lastRefresh = -INTERVAL;
    private boolean refreshing;

    public static HomeworkNotifier getInstance() {
        return INSTANCE;
    }

    public boolean needsRefresh() {
        return !refreshing && SystemClock.elapsedRealtime() - lastRefresh >= INTERVAL;
    }

    public boolean hasUnread() {
        return HomeworkLogic.getInstance().hasNewHomework();
    }

    public void refresh() {
        final String prefix = CurrentCourseSetHolder.getInstance().getPrefix();
        if (prefix == null || refreshing) {
            return;
        }
        refreshing = true;
        new CachedDataTask() {
            @Override
            protected Object request() throws ApiException {
                String url = HostConfig.getBaseUrl() + "/android/" + prefix + "/homeworks/unread";
                return new BaseApi(url, RequestPolicy.NORMAL) {
                    @Override
                    protected Object parseResult(JSONObject jsonData) {
                        return jsonData.optInt("count", 0);
                    }
                }.get();
            }

            @Override
            protected void onSuccess(Object result) {
                lastRefresh = SystemClock.elapsedRealtime();
                HomeworkLogic.getInstance().setHasNewHomework((Integer) result > 0);
                BroadcastHelper.send("notification.homework");
            }

            @Override
            protected void onFinish() {
                refreshing = false;
            }
        }.call(null);
    }
}
