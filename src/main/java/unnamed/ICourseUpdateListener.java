package unnamed;

/**
 * Told when the courses changed.
 */
public interface ICourseUpdateListener extends IGlobalUpdateListener {
    void onCourseUpdate(int courseId);
}
