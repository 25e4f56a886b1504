package unnamed;

/**
 * Hears a reload of the user's courses: start, success (courses loaded) and end (always last).
 */
public interface CourseLoadListener {
    void onCourseLoadStart();

    void onCourseLoaded();

    void onCourseLoadEnd();
}
