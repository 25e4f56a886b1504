package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;

import com.vallenix.android.uni.feature.mkds.data.JamEnrollPositionMeta;
import com.vallenix.android.uni.logic.CourseManager;

import java.util.ArrayList;

/**
 * The screen that shows a view, or null; opening screens.
 */
public final class ActivityUtils {
    /**
     * The request code of the mock exam's position screen; its result carries "jam_id" and the
     * chosen position.
     */
    public static final int REQUEST_ENROLL_POSITION = 1;

    public static void startActivity(Activity activity, Intent intent, boolean animate) {
        ActivityNavigator.startActivity(activity, intent, animate);
    }

    /**
     * The position screen of a mock exam (route /{course}/mkds/position/select) to enrol with a
     * position (enroll modes 2 and 3).
     */
    public static void toEnrollPosition(Activity activity, int jamId, String subject, int status, int enrollMode,
                                        String from) {
        toEditEnrollPosition(activity, jamId, subject, status, enrollMode, null, from);
    }

    /**
     * The same screen with the positions chosen before (null: none).
     */
    public static void toEditEnrollPosition(Activity activity, int jamId, String subject, int status, int enrollMode,
                                            ArrayList<JamEnrollPositionMeta> metas, String from) {
        RouteRequest.Builder builder = new RouteRequest.Builder()
                .path("/" + CourseManager.getInstance().getCoursePrefix() + "/mkds/position/select")
                .addParam("jam_id", jamId).addParam("subject", subject).addParam("status", status)
                .addParam("enroll_mode", enrollMode).addParam("from", from)
                .requestCode(REQUEST_ENROLL_POSITION);
        if (metas != null) {
            builder.addParam("position_metas", metas);
        }
        Router.getInstance().route(activity, builder.build());
    }

    /**
     * A new account is signed in: the home screen opens and the sign-up closes.
     */
    public static void afterRegister(Activity activity) {
        LoginHelper.onLoginSuccess(activity);
    }

    public static Activity findActivity(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
