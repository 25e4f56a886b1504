/*
 * Routes analytics through many alias entry points into two sinks: Umeng's MobclickAgent.onEvent
 * plus an info line under the "analytics" tag, or, for event/action/label triples, the log alone.
 * The static onEvent, logEvent and logEventWithParams names all end in onEvent or
 * onEventWithParams, and every ApiException variant ends in logApiError, so a change to what gets
 * recorded belongs in those few methods. Page starts and ends reach only the device log. The
 * helper keeps no per-call state, so the static methods and the one instance behave the same
 * whichever way a caller reaches them.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * Analytics of the course app: events go to Umeng (a stand-in here) and to the device log under
 * "analytics"; page starts and ends are logged.
 */
public class AnalyticsHelper {
    private static final AnalyticsHelper INSTANCE = new AnalyticsHelper();
    private static final String TAG = "analytics";

    public static AnalyticsHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Makes sure the helper is set up; the helper needs no setup beyond its creation.
     */
    public static AnalyticsHelper init() {
        return INSTANCE;
    }

    public static AnalyticsHelper prepare() {
        return init();
    }

    public static void onEvent(Context context, String eventId, Map<String, String> params) {
        onEventWithParams(context, eventId, params);
    }

    public static void logEvent(Context context, String eventId, Map<String, String> params) {
        onEventWithParams(context, eventId, params);
    }

    public static void logEvent(Context context, String eventId) {
        onEvent(context, eventId);
    }

    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
        Log.i(TAG, eventId);
    }

    /**
     * Sends the parameter map to Umeng with the id and logs the map through its toString, so a
     * null map is logged as "null".
     */
    public static void onEventWithParams(Context context, String eventId, Map<String, String> params) {
        MobclickAgent.onEvent(context, eventId, params);
        Log.i(TAG, eventId + " " + params);
    }

    public static void logEventWithParams(Context context, String eventId, Map<String, String> params) {
        onEventWithParams(context, eventId, params);
    }

    /**
     * The Google Analytics tracker of ecommerce hits.
     */
    public final com.google.android.gms.analytics.Tracker tracker = new com.google.android.gms.analytics.Tracker();

    public void recordEvent(Context context, String eventId) {
        onEvent(context, eventId);
    }

    public void recordEvent(String event, String action, String label) {
        onEvent(event, action, label);
    }

    /**
     * The value is folded into the label because onEvent takes only three strings: label "buy"
     * with value 3 is recorded as "buy:3".
     */
    public void recordEvent(String event, String action, String label, int value) {
        onEvent(event, action, label + ":" + value);
    }

    /**
     * Triples never reach MobclickAgent; they go only to the device log through track.
     */
    public void onEvent(String event, String action, String label) {
        track(event, action, label);
    }

    /**
     * Records a refused request under eventId, with its status.
     */
    public void logRequestError(Context context, String eventId, RequestError error) {
        // The status is not part of the Umeng event, only of the log line that follows it.
        onEvent(context, eventId);
        Log.i(TAG, eventId + " " + error.statusCode);
    }

    /**
     * As with a refused request, Umeng gets just the event id; the exception's message goes only
     * into the log.
     */
    public void logApiError(Context context, String eventId, ApiException e) {
        onEvent(context, eventId);
        Log.i(TAG, eventId + " " + e.getMessage());
    }

    public void logError(Context context, String eventId, ApiException e) {
        logApiError(context, eventId, e);
    }

    public void logFailure(Context context, String eventId, ApiException e) {
        logApiError(context, eventId, e);
    }

    public void logEvent(Context context, String eventId, ApiException e) {
        logApiError(context, eventId, e);
    }

    public void logEvent(String event, String action, String label) {
        track(event, action, label);
    }

    public void track(String event, String action, String label) {
        Log.i(TAG, event + " / " + action + " / " + label);
    }

    public void pageStart(String page) {
        Log.i(TAG, "page start " + page);
    }

    /**
     * Unlike pageStart, which is an instance method, pageEnd is static, so callers reach the two
     * differently.
     */
    public static void pageEnd(String page) {
        Log.i(TAG, "page end " + page);
    }
}
