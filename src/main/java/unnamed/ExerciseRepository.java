package unnamed;

import com.vallenix.android.module.zhaojiao.zjinterviewqa.InterviewApis;

/**
 * The interview exercises: created on the main host, read on the course's host.
 */
public final class ExerciseRepository {

    public static InterviewApis createApi() {
        return InterviewApis.create();
    }

    public static InterviewApis detailApi(String kePrefix) {
        return InterviewApis.createWithPrefix(kePrefix);
    }
}
