/*
 * Fetches one user's short report for one course and saves it as JSON in the "user_reports"
 * preferences. The key joins user id and course id, so user 42 and course 7 gives "42_7".
 * getCachedReport reads that key back, so a screen can show the last report before a new fetch
 * ends.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.vallenix.android.uni.data.protal.SimpleUserReport;

import org.json.JSONObject;

/**
 * Fetches a user's short report of a course and keeps the last one for the next start.
 */
public class UserReportTask extends CachedDataTask {
    private final int courseId;
    private final int userId;

    public UserReportTask(int courseId, int userId) {
        this.courseId = courseId;
        this.userId = userId;
    }

    private SharedPreferences prefs() {
        return AppRuntime.getContext().getSharedPreferences("user_reports", Context.MODE_PRIVATE);
    }

    /**
     * The report kept from the last fetch; null if none.
     */
    public SimpleUserReport getCachedReport() {
        // This must be the same key afterRequest writes.
        String json = prefs().getString(userId + "_" + courseId, null);
        return json == null ? null : GsonProvider.fromJson(json, SimpleUserReport.class);
    }

    @Override
    protected Object request() throws ApiException {
        String url = HostConfig.getBaseUrl() + "/android/courses/" + courseId + "/users/" + userId + "/report";
        return new BaseApi(url, RequestPolicy.NORMAL) {
            @Override
            protected Object parseResult(JSONObject jsonData) {
                return GsonProvider.fromJson(jsonData, SimpleUserReport.class);
            }
        }.get();
    }

    @Override
    protected void afterRequest(Object result) {
        // The cast holds because request parses into a SimpleUserReport; each fetch replaces the
        // one report kept under this key.
        prefs().edit().putString(userId + "_" + courseId, ((SimpleUserReport) result).writeJson()).apply();
    }
}
