package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The one-time tip on the player's orientation button; the player goes on when it is dismissed.
 */
public class OrientationTip {
    private static final String KEY = "video.orientation.tip.shown";
    private final Activity activity;
    private final View anchor;
    private final Runnable onDismiss;

    public OrientationTip(Activity activity, View anchor, Runnable onDismiss) {
        this.activity = activity;
        this.anchor = anchor;
        this.onDismiss = onDismiss;
    }

    /**
     * The replay's form: the tip shows on the anchor; the bottom bar's switches it names stay as
     * they are.
     */
    public OrientationTip(Activity activity, View anchor, View videoSwitch, View orientationSwitch, View fullScreenSwitch,
                          Runnable onDismiss) {
        this(activity, anchor, onDismiss);
    }

    public static boolean shouldShow() {
        return !AppHolder.getInstance().getContext().getSharedPreferences("video", Context.MODE_PRIVATE).getBoolean(KEY, false);
    }

    public void show() {
        activity.getSharedPreferences("video", Context.MODE_PRIVATE).edit().putBoolean(KEY, true).apply();
        if (activity.isFinishing() || anchor.getWindowToken() == null) {
            onDismiss.run();
            return;
        }
        TextView text = new TextView(activity);
        text.setText("点击切换横竖屏");
        text.setBackgroundColor(0xEE333333);
        text.setTextColor(0xFFFFFFFF);
        text.setPadding(24, 12, 24, 12);
        PopupWindow popup = new PopupWindow(text, -2, -2, true);
        popup.setOutsideTouchable(true);
        popup.setOnDismissListener(onDismiss::run);
        text.setOnClickListener(v -> popup.dismiss());
        popup.showAsDropDown(anchor);
    }
}
