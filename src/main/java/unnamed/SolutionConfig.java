package unnamed;

/** Which solution features a question bank course has: marking solution text, favourite questions. */
public final class SolutionConfig {

    private SolutionConfig() {
    }

    /** Marks are kept for every course but those the user turned them off for ("mark_off_<course>"). */
    public static boolean shouldShowMark(String tiCourse) {
        return !PrefUtils.get("module_gwy_question", "mark_off_" + tiCourse, false);
    }

    /** Every course with a prefix keeps favourites. */
    public static boolean isFavoriteEnabled(String tiCourse) {
        return tiCourse != null && !tiCourse.isEmpty();
    }
}
