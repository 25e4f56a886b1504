package unnamed;

import com.vallenix.android.module.zhaojiao.zjinterviewqa.InterviewApis;

/**
 * The interview home page's name for {@link InterviewApis} (its summary of today's exercise).
 */
public interface ExerciseSummaryApi {

    static InterviewApis getApi() {
        return InterviewApis.create();
    }
}
