package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.uni.UniApplication;

/**
 * App-wide access to the application and a few app-level actions: in-app events (broadcast to
 * the screens that listen for them), start-up marks, the login state and going home.
 */
public class AppHolder {

    private static final AppHolder INSTANCE = new AppHolder();

    private final long startTime = System.currentTimeMillis();

    public static AppHolder getInstance() {
        return INSTANCE;
    }

    public static AppHolder get() {
        return INSTANCE;
    }

    public Application getApplication() {
        return UniApplication.getInstance();
    }

    public Context getContext() {
        return UniApplication.getInstance();
    }

    public Resources getResources() {
        return getContext().getResources();
    }

    /**
     * Reports an in-app event: it is logged and broadcast under its name, so screens that
     * registered for it (for example the welcome screen for "login.page.started") react.
     */
    public void track(String event) {
        Logger.log("event", event);
        BroadcastHelper.send(event);
    }

    /**
     * Logs a start-up mark with the time since the app started.
     */
    public void mark(String name) {
        Logger.log("mark", name + " +" + (System.currentTimeMillis() - startTime) + "ms");
    }

    public void sendBroadcast(Intent intent) {
        BroadcastHelper.send(intent);
    }

    public boolean isLoggedIn() {
        return UserSession.getInstance().isLoggedIn();
    }

    /**
     * Opens the home screen (reloading the user) and closes the given screen.
     */
    public void goHome(FbActivity activity) {
        NavigationHelper.openHome(activity, true);
        activity.finish();
    }
}
