/*
 * Watches URLs in the inherited web view. When one contains "/pay/return", it reads the first
 * "result" query parameter, sets the activity result to 1 for "success" and 2 otherwise, and
 * finishes. Other URLs go to WebActivity.
 */
package com.vallenix.truman.activity;

import android.webkit.WebView;

import com.vallenix.truman.activity.base.WebActivity;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import org.apache.http.NameValuePair;

import unnamed.AppUtils;

public class UnionpayActivity extends WebActivity {
    @Override
    public final boolean shouldOverrideUrl(WebView view, String url) {
        AppUtils.log("UnionpayActivity", "override url: " + url);
        if (url == null || url.indexOf("/pay/return") < 0) {
            return super.shouldOverrideUrl(view, url);
        }
        boolean resultOk = false;
        try {
            List<NameValuePair> queryParams = AppUtils.parseQuery((new URL(url)).getQuery());
            // only the first "result" parameter decides the outcome
            for (NameValuePair queryParam : queryParams) {
                if (queryParam.getName().equals("result")) {
                    resultOk = queryParam.getValue().equals("success");
                    break;
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        setResult(resultOk ? 1 : 2);
        finish();
        return true;
    }
}
