package unnamed;

/**
 * Told when all the cached data of a course is out of date.
 */
public interface IGlobalUpdateListener {
    void onGlobalUpdate(int courseId);
}
