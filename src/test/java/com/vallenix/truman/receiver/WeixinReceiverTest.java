package com.vallenix.truman.receiver;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WeixinReceiverTest {

    @Test
    public void theManifestRegistersItAndItHandlesABroadcast() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent().setClassName(app, WeixinReceiver.class.getName());
        assertEquals(1, app.getPackageManager().queryBroadcastReceivers(intent, 0).size());
        app.sendBroadcast(intent);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
