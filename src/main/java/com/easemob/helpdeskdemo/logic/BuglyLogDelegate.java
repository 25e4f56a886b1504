package com.easemob.helpdeskdemo.logic;

import com.tencent.bugly.crashreport.BuglyLog;

/**
 * Where the helpdesk chat logic writes its warnings: the crash report's log.
 */
public class BuglyLogDelegate {
    public void w(String tag, String message) {
        BuglyLog.w(tag, message);
    }
}
