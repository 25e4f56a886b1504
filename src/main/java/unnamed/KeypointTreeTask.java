package unnamed;

import com.google.gson.reflect.TypeToken;
import com.vallenix.android.uni.data.Keypoint;

import org.json.JSONObject;

import java.util.List;

/**
 * Fetches the keypoint tree of a course (of a tree type, or the full tree when the type is null).
 */
public class KeypointTreeTask extends CachedDataTask {
    private final int courseId;
    private final KeypointTreeType type;

    public KeypointTreeTask(int courseId, KeypointTreeType type) {
        this.courseId = courseId;
        this.type = type;
    }

    /**
     * Keys of this user's cached trees start with this.
     */
    protected String getKeyPrefix() {
        return UserPrefs.getInstance().getUserKey() + (type == null ? "" : "_" + type.value);
    }

    @Override
    protected Object request() throws ApiException {
        String url = HostConfig.getBaseUrl() + "/android/courses/" + courseId + "/keypoints"
                + (type == null ? "" : "?type=" + type.value);
        return new BaseApi(url, RequestPolicy.NORMAL) {
            @Override
            protected Object parseResult(JSONObject jsonData) {
                return GsonProvider.get().fromJson(jsonData.optJSONArray("datas").toString(), new TypeToken<List<Keypoint>>() {
                }.getType());
            }
        }.get();
    }
}
