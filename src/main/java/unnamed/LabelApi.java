/*
 * Fetches and parses a course's labels through a one-off BaseApi subclass; the singleton holds no
 * state, so getInstance only gives a shared handle.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.vallenix.android.uni.data.paper.Label;

import java.util.List;

/**
 * The paper labels of a course: GET <base>/android/courses/{courseId}/labels, on the calling thread.
 */
public class LabelApi {
    private static final LabelApi INSTANCE = new LabelApi();

    public static LabelApi getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public List<Label> getLabels(int courseId) throws ApiException {
        return (List<Label>) new BaseApi(HostConfig.getBaseUrl() + "/android/courses/" + courseId + "/labels", RequestPolicy.NORMAL) {
            @Override
            public Object parse(String rawData) {
                // The TypeToken keeps List<Label> as the element type at runtime, so Gson builds
                // Label objects, which the unchecked cast in getLabels relies on.
                return GsonProvider.getGson().fromJson(rawData, new TypeToken<List<Label>>() { }.getType());
            }
        }.get();
    }
}
