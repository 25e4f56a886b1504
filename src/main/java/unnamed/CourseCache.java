/*
 * Caches the course list for each course set prefix and quiz in one preferences file, next to the
 * time it was saved. load only captures the arguments. fetch then reads the cache if the strategy
 * judges that save time fresh; otherwise it calls CourseConfigApi on the calling thread and stores
 * the answer with the current time.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.vallenix.android.business.tiku.common.model.CourseWithConfig;
import com.vallenix.android.network.exception.ApiException;
import com.vallenix.android.network.exception.RequestAbortedException;

import java.util.List;

/**
 * Course configurations per course set prefix and quiz, cached in preferences.
 */
public class CourseCache {

    private static final String FILE = "course_cache";
    private static final CourseCache INSTANCE = new CourseCache();

    public static CourseCache getInstance() {
        return INSTANCE;
    }

    /**
     * A pending read: fetch() answers the cached list while the strategy keeps it fresh, and
     * otherwise requests it again and caches the answer.
     */
    public Load load(String coursePrefix, int quizId, CacheStrategy strategy) {
        return new Load(coursePrefix, quizId, strategy);
    }

    public static class Load {
        private final String coursePrefix;
        private final int quizId;
        private final CacheStrategy strategy;

        Load(String coursePrefix, int quizId, CacheStrategy strategy) {
            this.coursePrefix = coursePrefix;
            this.quizId = quizId;
            this.strategy = strategy;
        }

        public List<CourseWithConfig> fetch() throws RequestAbortedException, ApiException {
            // Prefix gwy and quiz 3 give the key gwy_3, with the save time under gwy_3_time; a key
            // never saved reads a time of 0.
            String key = coursePrefix + "_" + quizId;
            long savedAt = PrefUtils.get(FILE, key + "_time", 0L);
            if (strategy.isFresh(savedAt)) {
                List<CourseWithConfig> cached = PrefUtils.getObject(FILE, key,
                        new TypeToken<List<CourseWithConfig>>() {
                        }.getType());
                // A fresh time with no stored list still goes to the network.
                if (cached != null) {
                    return cached;
                }
            }
            List<CourseWithConfig> courses = new CourseConfigApi(coursePrefix, quizId).syncCall(null);
            // A null answer is not stored, so the next fetch asks again; a request that throws
            // leaves the cache unchanged.
            if (courses != null) {
                PrefUtils.putObject(FILE, key, courses);
                PrefUtils.put(FILE, key + "_time", System.currentTimeMillis());
            }
            return courses;
        }
    }
}
