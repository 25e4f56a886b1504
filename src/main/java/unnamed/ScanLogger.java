/*
 * Sends scan diagnostics to EventTracker under the event "scan": the result and the method used go
 * in a parameter map, while the chosen frame-rate range and preview size go only in the message
 * text, with null parameters.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ScanLogger {

    /**
     * 扫描结果及所用方案
     */
    public static void logScanResult(String result, String method){
        Map<String, String> params = new HashMap<>();
        params.put("scan_result", result);
        params.put("scan_method", method);
        EventTracker.getInstance().track("scan", params, "scan result");
    }

    /**
     * 当前帧率信息
     */
    public static void logFpsRange(String fps){
        EventTracker.getInstance().track("scan", null, "findBestFpsRange:"+fps);
    }

    /**
     * 当前分辨率信息
     */
    public static void logPreviewSize(String size){
        EventTracker.getInstance().track("scan", null, "findBestPreviewSize:"+size);
    }

}
