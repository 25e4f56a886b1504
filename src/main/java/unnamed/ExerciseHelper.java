package unnamed;

import com.vallenix.android.uni.data.question.Exercise;

/**
 * The questions of an exercise in the order they are shown: after init, indexes maps each shown
 * position to its question index in the sheet, and getQuestionIds gives the sheet's question ids.
 */
public class ExerciseHelper {
    private final Exercise exercise;
    private int[] questionIds;
    public int[] indexes;

    public ExerciseHelper(Exercise exercise) {
        this.exercise = exercise;
    }

    public void init() {
        questionIds = exercise.getSheet() == null ? new int[0] : exercise.getSheet().getQuestionIds();
        indexes = new int[questionIds.length];
        for (int i = 0; i < indexes.length; i++) {
            indexes[i] = i;
        }
    }

    public int[] getQuestionIds() {
        return questionIds;
    }
}
