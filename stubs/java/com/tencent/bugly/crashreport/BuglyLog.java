// Stand-in for Tencent Bugly's crash-report log (com.tencent.bugly.crashreport), which is not on
// Maven Central: the lines go to the device log only.
package com.tencent.bugly.crashreport;

import android.util.Log;

public class BuglyLog {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }
}
