package unnamed;

import android.content.Context;

import com.vallenix.android.business.ke.data.LectureCourse;

/**
 * Remembers the lecture course last chosen, and its prefix, for the lecture pages that follow.
 */
public class LectureTracker {

    public static final String PREF_FILE = "lecture";

    public static void saveCourse(LectureCourse course, String from) {
        PrefUtils.put(PREF_FILE, "last_course", course);
    }

    public static void savePrefix(Context context, String prefix) {
        PrefUtils.put(PREF_FILE, "last_prefix", prefix);
    }
}
