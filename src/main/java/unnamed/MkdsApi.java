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
    public MkdsLatestInfo getLatestInfo() throws NetworkException, ApiException {
        return (MkdsLatestInfo) new BaseApi(baseUrl() + "/latest", RequestPolicy.NORMAL) {
            @Override
            protected Object parseResult(JSONObject jsonData) {
                return GsonProvider.fromJson(jsonData, MkdsLatestInfo.class);
            }
        }.get();
    }
}
