package unnamed;

import com.vallenix.android.uni.feature.interviewTraining.data.MyInterview;

/**
 * Loads the user's interview training camp: the weekly camp open for enrolment, today's live
 * session, the replays and the coming enrolled episodes.
 */
public class MyInterviewApi extends BaseApi<Object, Object> {
    public MyInterviewApi() {
        super(ApiConfig.getBaseUrl() + "/android/interview/mine", null);
    }

    @Override
    public Object parse(String rawData) {
        return GsonProvider.fromJson(rawData, MyInterview.class);
    }
}
