package com.vallenix.android.start;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.vallenix.android.uni.feature.xiaomiPush.notify.XiaomiMessageReceiver;
import com.vallenix.backend.Backend;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import unnamed.Router;

/**
 * Not a test: the README's start command. Starts the backend replacement, launches the app from its
 * launcher Intent in Robolectric, agrees to the privacy dialog when it shows, follows each screen that
 * opens and prints it with its visible texts. -Dstart.open=PATH_OR_ACTIVITY opens a route path or an
 * activity class from the last screen. -Dstart.disagree=true refuses the privacy dialog instead and leaves
 * later dialogs to the taps.
 * -Dstart.tap=STEP,STEP,... then acts on the shown screen (or the dialog over it), step by step: TEXT taps the view showing
 * that text, HINT=VALUE types the value into the field with that hint, BACK presses the back key, ALARM
 * makes the next alarm set go off, ID=NAME taps the view of that id (one without a text), PUSH=CONTENT
 * taps a push message of that content; a screen that closes gives way to the one under it. The screen is a
 * phone's (360×640dp).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    /** The screens opened, the last one on top. */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    /** The privacy dialog was refused (-Dstart.disagree): later dialogs are the taps' to answer. */
    private boolean refused;

    @Test
    public void start() throws Exception {
        new Backend().start();
        // The user allows the permissions the app asks for, and the media player plays nothing here:
        // each video is ten minutes long and ready at once.
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.vallenix.android.zhaojiao");
        String launcherClass = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0).activityInfo.name;
        launcher.setClassName("com.vallenix.android.zhaojiao", launcherClass);
        Activity activity = follow(launch(launcher));
        String open = System.getProperty("start.open", "");
        if (!open.isEmpty()) {
            if (open.startsWith("/")) {
                Router.getInstance().open(activity, open);
            } else {
                activity.startActivity(new Intent(activity, Class.forName(open)));
            }
            activity = follow(activity);
        }
        for (String step : System.getProperty("start.tap", "").split(",")) {
            if (step.isEmpty()) {
                continue;
            }
            boolean input = step.contains("=");
            // A dialog or popup shown over the screen (a menu, say) takes the step first.
            Dialog dialog = ShadowDialog.getLatestDialog();
            PopupWindow popup = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            View over = dialog != null && dialog.isShowing() && of(dialog.getContext()) == activity ? dialog.getWindow().getDecorView()
                    : popup != null && popup.isShowing() && of(popup.getContentView().getContext()) == activity ? popup.getContentView() : null;
            View view = over != null ? findText(over, step.split("=")[0], input) : null;
            view = view != null ? view : findText(activity.getWindow().getDecorView(), step.split("=")[0], input);
            if (view == null && !input) {
                // A picture button shows no text: it is tapped by its word, its content description.
                view = over != null ? findDescribed(over, step) : null;
                view = view != null ? view : findDescribed(activity.getWindow().getDecorView(), step);
            }
            if (step.startsWith("ID=")) {
                int id = activity.getResources().getIdentifier(step.substring(3), "id", activity.getPackageName());
                view = over != null ? over.findViewById(id) : null;
                view = view != null ? view : activity.findViewById(id);
                input = false;
            }
            boolean key = step.matches("BACK|ALARM|PUSH=.*");
            System.out.println("[start] tap: " + step + (view == null && !key ? " (not shown)" : ""));
            if (step.equals("ALARM")) {
                ShadowAlarmManager alarms = Shadows.shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
                System.out.println("[start] alarm: " + (alarms.peekNextScheduledAlarm() == null ? "none set" : "goes off"));
                if (alarms.peekNextScheduledAlarm() != null) {
                    alarms.fireAlarm(alarms.peekNextScheduledAlarm());
                }
            } else if (step.startsWith("PUSH=")) {
                MiPushMessage message = new MiPushMessage();
                message.setContent(step.substring(5));
                new XiaomiMessageReceiver().onNotificationMessageClicked(activity, message);
            } else if (step.equals("BACK")) {
                activity.onBackPressed();
            } else if (view != null && input) {
                ((TextView) view).setText(step.substring(step.indexOf('=') + 1));
            } else if (view != null) {
                // The text's row or tab takes the tap when the text itself does not; a list's row as its item.
                while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) {
                    view = (View) view.getParent();
                }
                if (!view.isClickable() && view.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) view.getParent();
                    list.performItemClick(view, list.getPositionForView(view), list.getItemIdAtPosition(list.getPositionForView(view)));
                } else {
                    view.performClick();
                }
            }
            // Three seconds, of the clock and of the backend's time.
            for (int i = 0; i < 30; i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            }
            activity = follow(activity);
            if (activity.isFinishing()) {
                // A screen that closed gives way to the one under it, which comes back as a covered screen does (restarted).
                screens.removeIf(screen -> screen.get().isFinishing());
                activity = screens.isEmpty() ? activity : screens.get(screens.size() - 1).pause().stop().restart().start().resume().get();
            }
            print(activity);
            popup = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (popup != null && popup.isShowing() && of(popup.getContentView().getContext()) == activity) {
                List<String> texts = new ArrayList<>();
                collect(popup.getContentView(), texts);
                System.out.println("[start] popup: " + texts);
            }
        }
    }

    private Activity launch(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        Activity activity = screen.get();
        ShadowLooper.idleMainLooper();
        print(activity);
        return activity;
    }

    /** Agrees to a dialog with an agree button, then opens each started screen in turn. */
    private Activity follow(Activity activity) throws Exception {
        for (int hop = 0; hop < 5; hop++) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                List<String> texts = new ArrayList<>();
                collect(dialog.getWindow().getDecorView(), texts);
                System.out.println("[start] dialog: " + texts);
                View agree = findText(dialog.getWindow().getDecorView(), Boolean.getBoolean("start.disagree") ? "不同意" : "同意", false);
                if (agree != null && !refused) {
                    agree.performClick();
                    refused = Boolean.getBoolean("start.disagree");
                    ShadowLooper.idleMainLooper();
                }
            }
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                return activity;
            }
            System.out.println("[start] intent: " + next + " extras=" + next.getExtras());
            activity = launch(next);
        }
        return activity;
    }

    /** The screen a dialog's or popup's context belongs to: a step acts on those of the screen shown. */
    private static Context of(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    private static void print(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("[start] screen: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        System.out.println("[start] texts: " + texts);
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The shown view, not a text, whose content description is word. */
    private static View findDescribed(View view, String word) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (!(view instanceof TextView) && word.contentEquals(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findDescribed(((ViewGroup) view).getChildAt(i), word);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown view whose text starts with prefix, or with field, the text field whose hint does. */
    private static View findText(View view, String prefix, boolean field) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE
                && (field ? view instanceof android.widget.EditText && String.valueOf(((TextView) view).getHint()).startsWith(prefix)
                : ((TextView) view).getText().toString().startsWith(prefix))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), prefix, field);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
