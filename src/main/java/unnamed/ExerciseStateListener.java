package unnamed;

/**
 * Hears an answer sheet's changes and tells whether its confirm dialog has been shown.
 */
public interface ExerciseStateListener {
    void onExerciseChanged();

    boolean isConfirmShown();
}
