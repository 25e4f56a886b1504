package unnamed;

import com.google.gson.reflect.TypeToken;
import com.vallenix.android.uni.feature.mkds.data.MkdsReportBrief;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's mock exam history: fetched from the server, kept locally per user and course set,
 * with the user data version it was fetched at ("version_created", e.g. "12_1").
 */
public class MkdsReportStore {
    private static final MkdsReportStore INSTANCE = new MkdsReportStore();

    public static MkdsReportStore getInstance() {
        return INSTANCE;
    }

    public String getReportVersionKey() {
        return LocalPrefs.userKey("mkds.report.version." + CurrentCourseSetHolder.getInstance().getPrefix());
    }

    private String reportsKey() {
        return LocalPrefs.userKey("mkds.reports." + CurrentCourseSetHolder.getInstance().getPrefix());
    }

    /**
     * Runs on the calling thread; the fetched list is also kept locally.
     */
    public List<MkdsReportBrief> fetchReports() throws ApiException {
        List<MkdsReportBrief> reports = (List<MkdsReportBrief>) new BaseApi(MkdsApi.baseUrl() + "/reports", RequestPolicy.NORMAL) {
            @Override
            protected Object parseResult(JSONObject jsonData) {
                return GsonProvider.get().fromJson(jsonData.optJSONArray("datas").toString(), new TypeToken<List<MkdsReportBrief>>() {
                }.getType());
            }
        }.get();
        saveLocalReports(reports);
        return reports;
    }

    /**
     * An empty list when nothing is kept.
     */
    public List<MkdsReportBrief> loadLocalReports() {
        String json = PreferenceHelper.getInstance().getString(reportsKey(), null);
        if (json == null) {
            return new ArrayList<>();
        }
        return GsonProvider.get().fromJson(json, new TypeToken<List<MkdsReportBrief>>() {
        }.getType());
    }

    public void saveLocalReports(List<MkdsReportBrief> reports) {
        PreferenceHelper.getInstance().putString(reportsKey(), GsonProvider.toJson(reports));
    }

    public void saveReportVersion(int userVersion, boolean reportCreated) {
        PreferenceHelper.getInstance().putString(getReportVersionKey(), userVersion + "_" + (reportCreated ? 1 : 0));
    }
}
