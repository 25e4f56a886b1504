package unnamed;

import com.vallenix.android.uni.feature.interviewTraining.data.InterviewWeeklySummary;

/**
 * Loads a weekly interview camp with its live sessions grouped by time of day.
 */
public class LoadRequest extends BaseApi<Object, InterviewWeeklySummary> {
    public LoadRequest(int interviewId) {
        super(ApiConfig.getBaseUrl() + "/android/interview/weekly/" + interviewId, null);
    }

    @Override
    public Object parse(String rawData) {
        return GsonProvider.fromJson(rawData, InterviewWeeklySummary.class);
    }
}
