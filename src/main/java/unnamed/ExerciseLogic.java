package unnamed;

import com.vallenix.android.uni.data.question.Exercise;

/**
 * Where a report screen gets its exercise: the user's exercise of the course by its id.
 */
public class ExerciseLogic {
    private static final ExerciseLogic INSTANCE = new ExerciseLogic();

    public static ExerciseLogic getInstance() {
        return INSTANCE;
    }

    /**
     * Runs on the calling thread.
     */
    public Exercise loadExercise(int courseId, int exerciseId) throws ApiException {
        return ExerciseStore.getInstance().loadExercise(courseId, exerciseId);
    }
}
