package unnamed;

import com.vallenix.android.uni.feature.mkds.data.JamPositionReport;

import org.json.JSONObject;

/**
 * The user's result among those who sat a mock exam for the same position (exams enrolled with a
 * position): GET <base>/android/{prefix}/mkds/{jamId}/position/report; version is the labels'
 * data version.
 */
public class JamPositionReportLogic {
    private static final JamPositionReportLogic INSTANCE = new JamPositionReportLogic();

    public static JamPositionReportLogic getInstance() {
        return INSTANCE;
    }

    public JamPositionReport getReport(int jamId, long version) throws ApiException {
        return (JamPositionReport) new BaseApi(MkdsApi.baseUrl() + "/" + jamId + "/position/report?version=" + version, null) {
            @Override
            protected Object parseResult(JSONObject jsonData) {
                return GsonProvider.fromJson(jsonData, JamPositionReport.class);
            }
        }.get();
    }
}
