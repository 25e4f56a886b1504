package unnamed;

import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The ids of the giant (material) questions of a keypoint: GET
 * <base>/android/courses/{courseId}/keypoints/{keypointId}/giants answering {"datas":[id..]},
 * kept for the signed-in user.
 */
public class AnswerCache {
    private static final AnswerCache INSTANCE = new AnswerCache();

    public static AnswerCache getInstance() {
        return INSTANCE;
    }

    private static String key(int courseId, int keypointId) {
        return "giants." + courseId + "." + keypointId;
    }

    /**
     * The kept ids, or null.
     */
    public int[] getCachedQuestionIds(int courseId, int keypointId) {
        return CacheStore.getInstance().get(key(courseId, keypointId), new TypeToken<int[]>() {
        }, true);
    }

    /**
     * The server's ids (kept); runs on the calling thread. A reply without the list is a
     * DataException.
     */
    public int[] fetchQuestionIds(int courseId, int keypointId) throws ApiException, DataException {
        String url = HostConfig.getBaseUrl() + "/android/courses/" + courseId + "/keypoints/" + keypointId + "/giants";
        JSONArray datas = (JSONArray) new BaseApi(url, RequestPolicy.NORMAL) {
            @Override
            protected Object parseResult(JSONObject jsonData) {
                return jsonData.optJSONArray("datas");
            }
        }.get();
        if (datas == null) {
            throw new DataException("no question ids for keypoint " + keypointId);
        }
        int[] ids = new int[datas.length()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = datas.optInt(i);
        }
        CacheStore.getInstance().put(key(courseId, keypointId), ids);
        return ids;
    }
}
