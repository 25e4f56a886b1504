package com.vallenix.android.log.logback;

/**
 * A named marker that tags the log lines of one area of the app (such as "pdf").
 */
public final class ExternalMarker {

    public final String name;

    private ExternalMarker(String name) {
        this.name = name;
    }

    public static ExternalMarker create(String name) {
        return new ExternalMarker(name);
    }

    @Override
    public String toString() {
        return name;
    }
}
