package unnamed;

/**
 * The lecture lists' cache of their last fetched page (see DataCache).
 */
public class LectureCache extends DataCache {
    private static final LectureCache INSTANCE = new LectureCache();

    public static LectureCache getInstance() {
        return INSTANCE;
    }
}
