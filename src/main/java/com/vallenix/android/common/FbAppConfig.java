/*
 * Reports which app and build is running: a fixed app name, the package and version name read from
 * the application instance, whether the build is debuggable, and whether the test environment is
 * switched on. Nothing is cached apart from the singleton, so each call reads its answer again.
 */
package com.vallenix.android.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.vallenix.android.uni.UniApplication;

/**
 * Which app and build this is. This app is "zj". The test environment (test API hosts) is chosen
 * with the system property "vallenix.test.env" set to true.
 */
public class FbAppConfig {

    private static final FbAppConfig INSTANCE = new FbAppConfig();

    public static FbAppConfig getInstance() {
        return INSTANCE;
    }

    public String getAppName() {
        return "zj";
    }

    public String getClientName() {
        Context context = UniApplication.getInstance();
        // With no application instance yet, the fixed package name is returned.
        return context == null ? "com.vallenix.android.zhaojiao" : context.getPackageName();
    }

    public String getClientVersion() {
        Context context = UniApplication.getInstance();
        try {
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return version == null ? "1.0" : version;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return "1.0";
        }
    }

    public boolean isDebug() {
        Context context = UniApplication.getInstance();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public boolean isTestEnv() {
        // True only when the property is set to "true", in any letter case; when it is unset this
        // is false.
        return Boolean.getBoolean("vallenix.test.env");
    }

    public boolean isTest() {
        return isTestEnv();
    }
}
