package com.vallenix.android.servant.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.BroadcastHelper;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    @Test
    public void payAnswerIsBroadcastAndClosesTheScreenOtherAnswersDoNot() {
        List<Intent> heard = new ArrayList<>();
        BroadcastHelper helper = new BroadcastHelper().register("pay.weixin", heard::add);
        helper.start();
        try {
            Intent other = new Intent().putExtra(WXAPIFactory.KEY_RESP_TYPE, 1);
            WXPayEntryActivity shown = Robolectric.buildActivity(WXPayEntryActivity.class, other).setup().get();
            assertFalse(shown.isFinishing());
            assertTrue(heard.isEmpty());

            Intent pay = new Intent()
                    .putExtra(WXAPIFactory.KEY_RESP_TYPE, 5)
                    .putExtra(WXAPIFactory.KEY_RESP_ERRCODE, -2)
                    .putExtra(WXAPIFactory.KEY_RESP_ERRSTR, "cancelled")
                    .putExtra(WXAPIFactory.KEY_PAY_PREPAYID, "prepay-7");
            WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class, pay).setup().get();
            assertTrue(activity.isFinishing());
            assertEquals(1, heard.size());
            assertEquals(-2, heard.get(0).getIntExtra("key.pay.weixin.errcode", 0));
            assertEquals("cancelled", heard.get(0).getStringExtra("key.pay.weixin.errmsg"));
            assertEquals("prepay-7", heard.get(0).getStringExtra("key.pay.weixin.prepayId"));
        } finally {
            helper.stop();
        }
    }
}
