package unnamed;

import com.vallenix.android.uni.feature.mkds.data.MkdsLatestInfo;
import com.vallenix.android.uni.logic.CourseManager;

import org.json.JSONObject;

/**
 * The mock exam (mkds) requests of the current course.
 */
public class MkdsApi {
    private static final MkdsApi INSTANCE = new MkdsApi();

    public static MkdsApi getInstance() {
        return INSTANCE;
    }

    static String baseUrl() {
        return HostConfig.getBaseUrl() + "/android/" + CourseManager.getInstance().getCoursePrefix() + "/mkds";
    }

    /**
     * The user's state in the latest mock exam; runs on the calling thread.
     */
    private MkdsLatestInfo latestInfo;

    /**
     * The latest info last fetched, or null before the first fetch.
     */
    public MkdsLatestInfo getCachedLatestInfo() {
        return latestInfo;
    }

    public void clearCachedLatestInfo() {
        latestInfo = null;
    }

    public MkdsLatestInfo getLatestInfo() throws NetworkException, ApiException {
        return latestInfo = (MkdsLatestInfo) new BaseApi(baseUrl() + "/latest", RequestPolicy.NORMAL) {
            @Override
            protected Object parseResult(JSONObject jsonData) {
                return GsonProvider.fromJson(jsonData, MkdsLatestInfo.class);
            }
        }.get();
    }
}
