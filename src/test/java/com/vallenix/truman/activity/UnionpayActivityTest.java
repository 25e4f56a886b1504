/*
 * Tests the payment web screen without a backend. The screen is opened with a url extra and must
 * load that url in its WebView. The URL-override hook decides the outcome: an ordinary page stays
 * in the view, while the pay/return address ends the screen with result code 1 on success and 2
 * otherwise.
 */
package com.vallenix.truman.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.vallenix.android.zhaojiao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UnionpayActivityTest {

    private UnionpayActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnionpayActivity.class)
                .putExtra("url", "http://pay.example/order/1");
        return Robolectric.buildActivity(UnionpayActivity.class, intent).setup().get();
    }

    @Test
    public void loadsThePageAndEndsWithTheReturnedResult() {
        UnionpayActivity activity = open();
        WebView webView = activity.findViewById(R.id.webview);
        // The shadow records the last url given to the WebView, which shows the extra was loaded.
        assertEquals("http://pay.example/order/1", shadowOf(webView).getLastLoadedUrl());

        // A false return leaves the page to the WebView; only the return address is taken over.
        assertFalse(activity.shouldOverrideUrl(webView, "http://pay.example/order/1/confirm"));
        assertTrue(activity.shouldOverrideUrl(webView, "http://pay.example/pay/return?id=1&result=success"));
        assertEquals(1, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aReturnWithoutSuccessIsAFailure() {
        UnionpayActivity activity = open();
        // A null WebView is passed because the result comes from the url alone. With result=fail
        // ahead of result=success in the query, the screen must still report failure, code 2.
        activity.shouldOverrideUrl(null, "http://pay.example/pay/return?result=fail&result=success");
        assertEquals(2, shadowOf(activity).getResultCode());
    }
}
