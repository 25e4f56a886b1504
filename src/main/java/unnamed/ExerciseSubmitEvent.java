package unnamed;

/**
 * Posted on the event bus once an exercise is handed in.
 */
public class ExerciseSubmitEvent {
}
