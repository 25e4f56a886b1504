package unnamed;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.uni.data.question.Exercise;

/**
 * Creates the user's exercise of a mock exam: POST <base>/android/{prefix}/mkds/{mkdsId}/exercise
 * with {"courseId":..,"paperIds":[..]} (no paper ids: the exam's own sheet). The exercise id is
 * kept for the exam, so that entering it again goes on with the same exercise.
 */
public class MkdsCreateExerciseApi extends CreateExerciseApi {
    private final int mkdsId;

    public MkdsCreateExerciseApi(int mkdsId, int courseId, int[] paperIds) {
        super(HostConfig.getBaseUrl() + "/android/" + MkdsExerciseStore.coursePrefix(courseId, mkdsId) + "/mkds/" + mkdsId + "/exercise",
                new Form(courseId, paperIds).writeJson());
        this.mkdsId = mkdsId;
    }

    @Override
    public Exercise create() throws ApiException {
        Exercise exercise = super.create();
        MkdsProgressManager.getInstance().setExerciseId(mkdsId, exercise.getId());
        return exercise;
    }

    static class Form extends BaseData {
        private final int courseId;
        private final int[] paperIds;

        Form(int courseId, int[] paperIds) {
            this.courseId = courseId;
            this.paperIds = paperIds == null ? new int[0] : paperIds;
        }
    }
}
