// Stand-in for Google Analytics (play-services-analytics, not on Maven Central): records nothing.
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {

    public void send(Map<String, String> hit) {
    }
}
