/*
 * Gets one page of homework for a set of lectures. It builds a query URL from the lecture ids, the
 * publish-time bound and the page size. Gson parses the response's "datas" array into a list of
 * UserHomework. Only the first page is stored in CacheStore, under the homework list screen's key
 * for the current course set.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.vallenix.android.uni.feature.homework.activity.HomeworkListActivity;
import com.vallenix.android.uni.feature.homework.data.UserHomework;

import org.json.JSONObject;

import java.util.List;

/**
 * Fetches a page of the user's homework of some lectures, newest first: up to count published
 * before lastPublishTime (0: the newest). The first page is also kept for the next start.
 */
public class UserHomeworkListApi extends CachedDataTask {
    private final List<Long> lectureIds;
    private final long lastPublishTime;
    private final int count;

    public UserHomeworkListApi(List<Long> lectureIds, long lastPublishTime, int count) {
        this.lectureIds = lectureIds;
        this.lastPublishTime = lastPublishTime;
        this.count = count;
    }

    @Override
    protected Object request() throws ApiException {
        // The ids are joined with commas and no trailing one; for example [3, 7, 12] becomes
        // "3,7,12", and an empty list sends an empty lectureIds.
        StringBuilder ids = new StringBuilder();
        for (Long id : lectureIds) {
            ids.append(ids.length() == 0 ? "" : ",").append(id);
        }
        String url = HostConfig.getBaseUrl() + "/android/homeworks?lectureIds=" + ids
                + "&toPublishTime=" + lastPublishTime + "&len=" + count;
        return new BaseApi(url, RequestPolicy.NORMAL) {
            @Override
            protected Object parseResult(JSONObject jsonData) {
                // The anonymous TypeToken subclass keeps the generic type, so Gson builds
                // UserHomework objects instead of untyped maps.
                return GsonProvider.get().fromJson(jsonData.optJSONArray("datas").toString(), new TypeToken<List<UserHomework>>() {
                }.getType());
            }
        }.get();
    }

    @Override
    protected void afterRequest(Object result) {
        // Only the first page is cached, so loading older pages never replaces the saved start of
        // the list. The key uses the course set that is current when this runs.
        if (lastPublishTime == 0) {
            CacheStore.getInstance().put(HomeworkListActivity.buildCacheKey(CurrentCourseSetHolder.getInstance().getPrefix()), result);
        }
    }
}
