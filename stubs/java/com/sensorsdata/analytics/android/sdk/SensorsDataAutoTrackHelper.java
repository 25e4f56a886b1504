// Stand-in for the Sensors Data analytics SDK (not on Maven Central): the auto-track hooks its
// build plugin inserts into click handlers. Nothing is recorded or sent.
package com.sensorsdata.analytics.android.sdk;

import android.view.View;
import android.widget.AdapterView;

public class SensorsDataAutoTrackHelper {

    public static void trackViewOnClick(View view) {
    }

    public static void trackListView(AdapterView<?> parent, View view, int position) {
    }

    public static void loadUrl2(View webView, String url) {
    }
}
