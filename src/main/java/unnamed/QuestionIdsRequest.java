package unnamed;

import com.vallenix.android.uni.data.question.Exercise;
import com.vallenix.android.uni.data.question.Question;

import java.util.ArrayList;
import java.util.List;

/**
 * The types of an exercise's questions, in the order of its sheet (0 for a question that cannot be
 * had); runs on the calling thread.
 */
public class QuestionIdsRequest {
    private final int courseId;
    private final int exerciseId;

    public QuestionIdsRequest(int courseId, int exerciseId) {
        this.courseId = courseId;
        this.exerciseId = exerciseId;
    }

    public List<Integer> execute(android.content.Context context) throws ApiException {
        Exercise exercise = ExerciseStore.getInstance().loadExercise(courseId, exerciseId);
        List<Integer> types = new ArrayList<>();
        if (exercise == null || exercise.getSheet() == null) {
            return types;
        }
        for (Question question : ExerciseStore.getInstance().loadQuestions(courseId, exercise.getSheet().getQuestionIds())) {
            types.add(question == null ? 0 : question.getType());
        }
        return types;
    }
}
