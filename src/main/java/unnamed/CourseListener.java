package unnamed;

/**
 * Hears CourseManager reload the courses: loading, loaded (only on success) and finished.
 */
public interface CourseListener {
    void onCoursesLoading();

    void onCoursesLoaded();

    void onCoursesLoadFinished();
}
