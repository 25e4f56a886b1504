package unnamed;

import com.vallenix.android.uni.data.question.Exercise;

/**
 * The exercise of a mock exam, named by the exam's id (see MkdsExerciseStore).
 */
public class JamExerciseLogic extends ExerciseLogic {
    private static final JamExerciseLogic INSTANCE = new JamExerciseLogic();

    public static JamExerciseLogic getInstance() {
        return INSTANCE;
    }

    @Override
    public Exercise loadExercise(int courseId, int jamId) throws ApiException {
        return MkdsExerciseStore.getInstance().getMkdsExercise(courseId, jamId);
    }
}
