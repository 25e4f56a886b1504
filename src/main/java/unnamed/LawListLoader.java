package unnamed;

import com.google.gson.reflect.TypeToken;
import com.vallenix.android.uni.data.sikao.Law;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the course's laws (GET <base>/android/courses/{courseId}/laws) when the requested ones
 * are not all cached: knownIndexes are their places among the cached laws (-1: not cached); with
 * every one known there is nothing to fetch.
 */
public class LawListLoader extends DataLoader<List<Law>> {
    private final int courseId;
    private final int[] knownIndexes;

    public LawListLoader(int courseId, int[] knownIndexes) {
        this.courseId = courseId;
        this.knownIndexes = knownIndexes;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected List<Law> load() throws ApiException {
        if (ArrayUtils.isValid(knownIndexes)) {
            return new ArrayList<>();
        }
        return (List<Law>) new BaseApi(HostConfig.getBaseUrl() + "/android/courses/" + courseId + "/laws", null) {
            @Override
            public Object parse(String rawData) throws JSONException {
                return GsonProvider.gson().fromJson(new JSONObject(rawData).getJSONArray("data").toString(),
                        new TypeToken<ArrayList<Law>>() {}.getType());
            }
        }.get();
    }
}
