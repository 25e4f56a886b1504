package unnamed;

import android.app.Activity;

import com.vallenix.android.business.tiku.common.model.CourseWithConfig;

import java.util.List;

/**
 * Opens the question search (SearchActivity, over the courses of the current course set).
 */
public class SearchHelper {
    public static void toSearch(String courseSetPrefix, Activity activity, List<CourseWithConfig> courses) {
        ActivityNavigator.toSearch(activity, true);
    }
}
