/*
 * Runs the WeChat account screen against a local backend with a signed-in user. The screen starts
 * unbound, binds once an authorisation response arrives on RxBus, and unbinds after the confirm
 * button in its popup is clicked.
 */
package com.vallenix.android.module.account.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.android.module.zhaojiao.ZjMoreTestSupport;
import com.vallenix.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import unnamed.RxBus;
import unnamed.UserSession;
import unnamed.WxAuthEvent;

@RunWith(RobolectricTestRunner.class)
public class WxManagerActivityTest {

    @Test
    public void bindsTheAuthorisedWechatAccountAndUnbindsItAfterConfirming() throws Exception {
        Backend backend = ZjMoreTestSupport.signIn();
        try {
            WxManagerActivity activity = Robolectric.buildActivity(WxManagerActivity.class).setup().get();
            // Waits for the screen's first load to show the unbound state.
            await(() -> "去绑定".equals(activity.viewBind.getText().toString()));
            assertEquals("暂未绑定", activity.viewNickName.getText().toString());

            // Posts a WeChat authorisation response carrying a code on RxBus; the screen then
            // shows the bound nickname from the backend.
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.code = "wx-code-7";
            RxBus.getInstance().post(new WxAuthEvent(resp));
            await(() -> "解除绑定".equals(activity.viewBind.getText().toString()));
            assertEquals("示例老师", activity.viewNickName.getText().toString());

            // Clicking the bound button opens a confirmation PopupWindow instead of unbinding at
            // once, and its viewConfirm button does the unbind.
            activity.viewBind.performClick();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            popup.getContentView().findViewById(R.id.viewConfirm).performClick();
            await(() -> "去绑定".equals(activity.viewBind.getText().toString()));
            assertEquals("暂未绑定", activity.viewNickName.getText().toString());
        } finally {
            backend.shutdown();
            UserSession.getInstance().setUser(null);
        }
    }

    /**
     * Polls condition up to 100 times, 50 ms apart, running the main looper between tries, and
     * fails the test if it is still false.
     */
    private static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100 && !condition.call(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.call());
    }
}
