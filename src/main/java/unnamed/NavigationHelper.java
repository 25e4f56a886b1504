package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Opens the home screen and leaves screens that go back to it.
 */
public class NavigationHelper {
    /**
     * The home screen (its tabs). It is named rather than referenced, so the start screens build
     * without the screens behind the home screen.
     */
    public static final String HOME_ACTIVITY = "com.vallenix.truman.activity.HomeActivity";

    /**
     * An intent for the home screen that brings a running home to the front (screens above it are
     * closed). reload sets "reload_flag", which makes a running home reload the user and course.
     */
    public static Intent homeIntent(Context context, boolean reload) {
        Intent intent = new Intent().setClassName(context, HOME_ACTIVITY);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("reload_flag", reload);
        return intent;
    }

    public static void openHome(Activity activity, boolean reload) {
        activity.startActivity(homeIntent(activity, reload));
    }

    /**
     * Leaves a video screen: closes it so the screen below (episode list or downloads) shows again.
     * The course, episode and download presenter are those of the episode being left.
     */
    public static void navigateBack(Activity activity, String course, long episodeId, Object downloadPresenter) {
        activity.finish();
    }
}
