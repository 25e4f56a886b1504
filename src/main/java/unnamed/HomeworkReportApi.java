package unnamed;

import com.google.gson.JsonParseException;
import com.vallenix.android.uni.feature.homework.data.HomeworkReport;

import org.json.JSONObject;

/**
 * Fetches how the class did on a homework, next to the user's own report.
 */
public class HomeworkReportApi {
    private final long homeworkId;

    public HomeworkReportApi(long homeworkId) {
        this.homeworkId = homeworkId;
    }

    /**
     * Runs on the calling thread; caller is the screen that waits, or null.
     */
    public HomeworkReport syncCall(Object caller) throws ApiException, SyncCallException {
        String url = HostConfig.getBaseUrl() + "/android/homeworks/" + homeworkId + "/report";
        try {
            return (HomeworkReport) new BaseApi(url, RequestPolicy.NORMAL) {
                @Override
                protected Object parseResult(JSONObject jsonData) {
                    return GsonProvider.fromJson(jsonData, HomeworkReport.class);
                }
            }.get();
        } catch (JsonParseException e) {
            throw new SyncCallException("cannot read the homework report: " + url, e);
        }
    }
}
