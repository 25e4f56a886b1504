package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.vallenix.android.common.data.BaseData;

import org.json.JSONObject;

/**
 * Which optional features the server turns on for the current course set (mock exams, exclusive
 * papers, homework, the interview training camp: msfd). config is the last fetched set, null
 * before the first fetch; fetch runs on the calling thread and keeps it.
 */
public class FeatureConfigLogic {
    private static final FeatureConfigLogic INSTANCE = new FeatureConfigLogic();

    public FeatureConfig config;

    private FeatureConfigLogic() {
        String json = prefs().getString(key(), null);
        config = json == null ? null : GsonProvider.fromJson(json, FeatureConfig.class);
    }

    public static FeatureConfigLogic getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs() {
        return AppRuntime.getContext().getSharedPreferences("feature_config", Context.MODE_PRIVATE);
    }

    private static String key() {
        return "features_" + CurrentCourseSetHolder.getInstance().getPrefix();
    }

    /**
     * A feature value is on when it is 1.
     */
    public static boolean isOn(int value) {
        return value == 1;
    }

    public boolean isHomeworkOn() {
        return config != null && isOn(config.getParams().getHomework());
    }

    public void fetch() throws ApiException {
        String url = HostConfig.getBaseUrl() + "/android/" + CurrentCourseSetHolder.getInstance().getPrefix() + "/features";
        FeatureConfig fetched = (FeatureConfig) new BaseApi(url, RequestPolicy.NORMAL) {
            @Override
            protected Object parseResult(JSONObject jsonData) {
                return GsonProvider.fromJson(jsonData, FeatureConfig.class);
            }
        }.get();
        config = fetched;
        prefs().edit().putString(key(), fetched.writeJson()).apply();
    }

    public static class FeatureConfig extends BaseData {
        private Params params = new Params();

        public Params getParams() {
            return params;
        }
    }

    public static class Params extends BaseData {
        private int mkds;
        private int dujiaMijuan;
        private int homework;
        private int msfd;

        public int getMkds() {
            return mkds;
        }

        public int getDujiaMijuan() {
            return dujiaMijuan;
        }

        public int getHomework() {
            return homework;
        }

        public int getMsfd() {
            return msfd;
        }
    }
}
