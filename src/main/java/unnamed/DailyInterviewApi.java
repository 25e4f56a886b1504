package unnamed;

import com.vallenix.android.uni.feature.interviewTraining.data.DailyInterview;

/**
 * Loads one daily live interview session, with the places left and whether the user attends.
 */
public class DailyInterviewApi extends BaseApi<Object, Object> {
    public DailyInterviewApi(int interviewId) {
        super(ApiConfig.getBaseUrl() + "/android/interview/daily/" + interviewId, null);
    }

    @Override
    public Object parse(String rawData) {
        return GsonProvider.fromJson(rawData, DailyInterview.class);
    }
}
