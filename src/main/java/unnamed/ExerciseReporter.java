package unnamed;

/**
 * Reports that a mock interview is started (a new one) or continued.
 */
public final class ExerciseReporter {

    public static void report(String tiCourseSetPrefix, boolean isNew) {
        EventTracker.getInstance().addParam("tiCourseSetPrefix", tiCourseSetPrefix).report(isNew ? "mockinterview.start" : "mockinterview.continue");
    }
}
