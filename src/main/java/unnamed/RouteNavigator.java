package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Starts the Intents of a route from where the request came: a fragment, an activity or any other
 * context (then in a new task, and without a result).
 */
public class RouteNavigator {

    private final Context context;
    private final Fragment fragment;

    public RouteNavigator(Context context) {
        this(context, null);
    }

    public RouteNavigator(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    /**
     * Starts the intent. With a request code >= 0 the result goes to the sending fragment (this
     * navigator's, or the one with the given tag in the activity), else to the activity.
     */
    public void startActivity(Intent intent, int requestCode, String tag) {
        Activity activity = activityOf(context);
        if (requestCode >= 0) {
            Fragment target = fragment;
            if (target == null && tag != null && activity instanceof FragmentActivity) {
                target = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
            }
            if (target != null && target.isAdded()) {
                target.startActivityForResult(intent, requestCode);
                return;
            }
            if (activity != null) {
                activity.startActivityForResult(intent, requestCode);
                return;
            }
        }
        if (activity != null) {
            activity.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
