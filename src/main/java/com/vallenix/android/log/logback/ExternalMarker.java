package com.vallenix.android.log.logback;

/**
 * A named marker that tags the log lines of one area of the app (such as "pdf").
 */
public final class ExternalMarker {

    public final String name;
    /** Key and value pairs that go with the marker's lines, in turn. */
    public final String[] fields;

    private ExternalMarker(String name, String... fields) {
        this.name = name;
        this.fields = fields;
    }

    public static ExternalMarker create(String name, String... fields) {
        return new ExternalMarker(name, fields);
    }

    @Override
    public String toString() {
        return fields.length == 0 ? name : name + java.util.Arrays.toString(fields);
    }
}
