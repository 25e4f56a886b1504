package unnamed;

import java.util.Locale;

/** The key of a question bank course in request paths: its prefix in lower case. */
public final class CourseKeys {

    private CourseKeys() {
    }

    public static String toKey(String tiCourse) {
        return tiCourse == null ? "" : tiCourse.toLowerCase(Locale.ROOT);
    }
}
