package unnamed;

import com.vallenix.android.uni.feature.mkds.data.Jam;

import org.json.JSONObject;

/**
 * A mock exam of the current course: GET <base>/android/{prefix}/mkds/{jamId}; version is the
 * exams' data version the running list gave.
 */
public class JamLogic {
    private static final JamLogic INSTANCE = new JamLogic();

    public static JamLogic getInstance() {
        return INSTANCE;
    }

    /**
     * Runs on the calling thread.
     */
    public Jam getJam(int jamId, long version) throws ApiException {
        return (Jam) new BaseApi(MkdsApi.baseUrl() + "/" + jamId + "?version=" + version, null) {
            @Override
            protected Object parseResult(JSONObject jsonData) {
                return GsonProvider.fromJson(jsonData, Jam.class);
            }
        }.get();
    }
}
