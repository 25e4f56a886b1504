package unnamed;

import com.vallenix.android.uni.feature.mkds.data.RunningJams;

import org.json.JSONObject;

/**
 * The current course's running mock exams (each with its status and the time left before it
 * starts) and the data versions: GET <base>/android/{prefix}/mkds/running.
 */
public class MkdsLogic {
    private static final MkdsLogic INSTANCE = new MkdsLogic();

    public static MkdsLogic getInstance() {
        return INSTANCE;
    }

    /**
     * Runs on the calling thread; caller is the screen waiting for it.
     */
    public RunningJams getRunningJams(Object caller) throws ApiException {
        return (RunningJams) new BaseApi(MkdsApi.baseUrl() + "/running", null) {
            @Override
            protected Object parseResult(JSONObject jsonData) {
                return GsonProvider.fromJson(jsonData, RunningJams.class);
            }
        }.get();
    }
}
