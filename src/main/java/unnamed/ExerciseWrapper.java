package unnamed;

import com.vallenix.android.uni.data.question.Exercise;

/**
 * An exercise with its sheet's answer states and the indexes of the questions it shows, in the
 * sheet's order (set by init).
 */
public class ExerciseWrapper {
    public final Exercise exercise;
    public final int[] answerStates;
    public int[] questionIndexes = new int[0];

    public ExerciseWrapper(Exercise exercise, int[] answerStates) {
        this.exercise = exercise;
        this.answerStates = answerStates;
    }

    public void init() {
        int count = exercise.getSheet() == null ? 0 : exercise.getSheet().getQuestionIds().length;
        questionIndexes = new int[count];
        for (int i = 0; i < count; i++) {
            questionIndexes[i] = i;
        }
    }

    public int[] getQuestionIndexes() {
        return questionIndexes;
    }
}
