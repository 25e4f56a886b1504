/*
 * Debug-only alarm for states that should never occur: it posts a notification naming the calling
 * method and its file:line, shows a long toast, then blocks until a debugger attaches. In
 * non-debug builds reportImpossibleState does nothing.
 */
package unnamed;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Debug;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.common.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class ImpossibleStateReporter {
    public static void reportImpossibleState() {
        if (FbAppConfig.getInstance().isDebug()) {
            // Frame of the code that reported the impossible state
            StackTraceElement stackTraceElement = Thread.getAllStackTraces().get(Thread.currentThread())[4];
            String location = stackTraceElement.getFileName() + ":" + stackTraceElement.getLineNumber();
            Application application = AppContext.getApplication();
            Intent intent = new Intent();
            PushAutoTrackHelper.hookIntentGetBroadcast(application, 0, intent, 134217728);
            PendingIntent broadcast = PendingIntent.getBroadcast(application, 0, intent, 134217728);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(broadcast, application, 0, intent, 134217728);
            // The notification id is the current time truncated to int, so successive reports
            // normally get distinct ids and do not replace each other's notification.
            NotificationHelper.showNotification(AppContext.getApplication(), (int) System.currentTimeMillis(), broadcast, stackTraceElement.getMethodName(), location, R.drawable.icon_monkey_empty, R.drawable.icon_monkey_empty);
            ToastUtils.showLong("Something impossible happened !!!");
            // Blocks the calling thread until a debugger attaches; called on the main thread, the
            // app freezes until then.
            Debug.waitForDebugger();
        }
    }
}
