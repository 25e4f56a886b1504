package unnamed;

/**
 * Where the course data of the user is kept.
 */
public class CourseDataManager {
    private static final CourseDataManager INSTANCE = new CourseDataManager();

    public static CourseDataManager getInstance() {
        return INSTANCE;
    }

    /**
     * The store of the course chosen per user and course set.
     */
    public CommonPrefs getCoursePrefStore() {
        return DataSource.getPrefStore();
    }
}
