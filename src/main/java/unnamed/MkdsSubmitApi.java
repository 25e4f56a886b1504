package unnamed;

import com.vallenix.android.uni.api.question.IncrUpdateExerciseApi;
import com.vallenix.android.uni.data.question.Exercise;
import com.vallenix.android.uni.data.question.UserAnswer;

/**
 * Sends answers of a mock exam exercise, with the exercise's status (1 hands it in): PUT
 * <base>/android/{prefix}/mkds/{mkdsId}/exercise/answers, body and reply as IncrUpdateExerciseApi.
 */
public class MkdsSubmitApi extends IncrUpdateExerciseApi {

    public MkdsSubmitApi(int mkdsId, String coursePrefix, int courseId, Exercise exercise, int exerciseId,
                         UserAnswer[] answers, int version, ExerciseRequestListener listener) {
        super(HostConfig.getBaseUrl() + "/android/" + coursePrefix + "/mkds/" + mkdsId + "/exercise/answers",
                exercise, exerciseId, answers, version, exercise.getStatus(), listener);
    }
}
