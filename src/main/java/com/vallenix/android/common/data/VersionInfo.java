package com.vallenix.android.common.data;

/**
 * The newest published version of the app, as the version check returns it.
 */
public class VersionInfo extends BaseData {
    private String currentVersion;
    private String changeLog;

    public String getCurrentVersion() {
        return currentVersion;
    }

    public String getChangeLog() {
        return changeLog;
    }
}
