/*
 * Ties the home screen to the shared CourseManager. onCreate registers a listener that forwards
 * the three course notices to HomeActivity, then asks for a reload, and onDestroy unregisters it.
 * Dialogs go through a HomeDialogManager, and the force-update dialog is one of them.
 */
package unnamed;

import android.os.Bundle;

import com.vallenix.android.uni.activity.portal.HomeActivity;
import com.vallenix.android.uni.fragment.dialog.ForceUpdateDialogFragment;
import com.vallenix.android.uni.logic.CourseManager;

/**
 * The home screen's delegate: once the screen is created it reloads the user's courses and passes
 * the course manager's loading, loaded and finished notices on to the screen.
 */
public class HomeActivityDelegate extends UniActivityDelegate {
    public final CourseManager courseManager = CourseManager.getInstance();

    private final CourseListener courseListener = new CourseListener() {
        @Override
        public void onCoursesLoading() {
            home().onCourseLoadStart();
        }

        @Override
        public void onCoursesLoaded() {
            home().onCourseLoaded();
        }

        @Override
        public void onCoursesLoadFinished() {
            home().onCourseLoadEnd();
        }
    };

    public HomeActivityDelegate(HomeActivity activity) {
        super(activity);
    }

    private HomeActivity home() {
        return (HomeActivity) activity;
    }

    @Override
    protected DialogManager createDialogManager() {
        return new HomeDialogManager(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before reloadCourses so that the notices raised by that reload reach the
        // screen.
        courseManager.listeners.add(courseListener);
        courseManager.reloadCourses();
    }

    @Override
    public void onDestroy() {
        // Removed before super.onDestroy so the singleton manager stops holding, and calling into,
        // a destroyed screen.
        courseManager.listeners.remove(courseListener);
        super.onDestroy();
    }

    public void showForceUpdateDialog() {
        showDialog(ForceUpdateDialogFragment.class, null);
    }
}
