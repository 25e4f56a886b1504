/*
 * Checks that the manifest routes WeChat's refresh broadcast to WeixinReceiver alone, and that
 * delivering it registers the app id with the WeChat SDK factory.
 */
package com.vallenix.truman.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WeixinReceiverTest {

    @Test
    public void weChatsRefreshBroadcastRegistersTheAppWithWeChat() {
        Application app = RuntimeEnvironment.getApplication();
        // What WeChat sends: the SDK's refresh broadcast, resolved through the manifest.
        Intent refresh = new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(refresh, 0);
        // Exactly one receiver must match, so the broadcast reaches no other class.
        assertEquals(1, receivers.size());
        assertEquals(WeixinReceiver.class.getName(), receivers.get(0).activityInfo.name);

        // Cleared first, so the final check shows that this broadcast set the id and not an
        // earlier test.
        WXAPIFactory.registeredAppId = null;
        shadowOf(app).grantPermissions("com.tencent.mm.plugin.permission.SEND");
        app.sendBroadcast(refresh);
        // Broadcasts are delivered on the main looper, so it is idled before the check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("YOUR_WEIXIN_APP_ID", WXAPIFactory.registeredAppId);
    }
}
