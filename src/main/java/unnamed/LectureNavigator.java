package unnamed;

import android.content.Context;

/** Opens a lecture's detail screen from a goods page. */
public final class LectureNavigator {
    private LectureNavigator() {
    }

    public static void openLecture(Context context, String prefix, long lectureId, String from, long provinceId, int position, boolean animate) {
        ActivityNavigator.openLecture(context, (int) lectureId, from);
    }
}
