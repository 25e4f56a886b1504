/*
 * Checks five apps' copies of the pay answer screen, one after another. An answer of another type
 * must leave the screen open and broadcast nothing. A pay answer must be rebroadcast under
 * "pay.weixin" with its error code, message and prepay id, and must close the screen. A fresh
 * listener is registered for each screen and stopped in finally, so broadcasts from one screen
 * never count toward the next.
 */
package com.vallenix.android.servant.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.BroadcastHelper;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    /** Each app's copy of the WeChat pay answer screen (kuaiji, kyzz, servant, sikao, sydw). */
    @Test
    public void payAnswerIsBroadcastAndClosesTheScreenOtherAnswersDoNot() {
        // Screens are checked in list order; the message on the isFinishing assertion names the
        // screen that failed.
        for (Class<? extends Activity> screen : Arrays.asList(
                com.vallenix.android.kuaiji.wxapi.WXPayEntryActivity.class,
                com.vallenix.android.kyzz.wxapi.WXPayEntryActivity.class,
                WXPayEntryActivity.class,
                com.vallenix.android.sikao.wxapi.WXPayEntryActivity.class,
                com.vallenix.android.sydw.wxapi.WXPayEntryActivity.class)) {
            List<Intent> heard = new ArrayList<>();
            // Collects every Intent broadcast under the "pay.weixin" action into heard; register
            // returns the helper, so start can be called on it.
            BroadcastHelper helper = new BroadcastHelper().register("pay.weixin", heard::add);
            helper.start();
            try {
                // A response type other than the pay type used below, so this screen must neither
                // broadcast nor finish.
                Intent other = new Intent().putExtra(WXAPIFactory.KEY_RESP_TYPE, 1);
                Activity shown = Robolectric.buildActivity(screen, other).setup().get();
                assertFalse(shown.isFinishing());
                assertTrue(heard.isEmpty());

                // Each field gets a distinct value, so the assertions below can show that each one
                // lands in its own broadcast extra.
                Intent pay = new Intent()
                        .putExtra(WXAPIFactory.KEY_RESP_TYPE, 5)
                        .putExtra(WXAPIFactory.KEY_RESP_ERRCODE, -2)
                        .putExtra(WXAPIFactory.KEY_RESP_ERRSTR, "cancelled")
                        .putExtra(WXAPIFactory.KEY_PAY_PREPAYID, "prepay-7");
                Activity activity = Robolectric.buildActivity(screen, pay).setup().get();
                assertTrue(screen.getName(), activity.isFinishing());
                assertEquals(1, heard.size());
                // The broadcast carries the values under its own keys rather than the SDK's; the
                // default 0 differs from -2, so a missing extra fails the check.
                assertEquals(-2, heard.get(0).getIntExtra("key.pay.weixin.errcode", 0));
                assertEquals("cancelled", heard.get(0).getStringExtra("key.pay.weixin.errmsg"));
                assertEquals("prepay-7", heard.get(0).getStringExtra("key.pay.weixin.prepayId"));
            } finally {
                helper.stop();
            }
        }
    }
}
