/*
 * Checks where a tapped push notification leads. tap() hands the content to the receiver's click
 * handler and returns the intent started on the application. Scheme URIs open their screens, and a
 * lecture URI passes its number as an int extra. Empty content, an unknown type, a typeless JSON
 * message and an unknown URI each open the welcome screen.
 */
package com.vallenix.android.uni.feature.xiaomiPush.notify;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.vallenix.android.module.welcome.WelcomeActivity;
import com.vallenix.android.uni.feature.mkds.activity.MkdsDetailActivity;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XiaomiMessageReceiverTest {

    /**
     * getNextStartedActivity removes the intent it returns, so consecutive calls in one test each
     * read only their own tap's result.
     */
    private static Intent tap(String content) {
        Application app = RuntimeEnvironment.getApplication();
        MiPushMessage message = new MiPushMessage();
        message.setContent(content);
        new XiaomiMessageReceiver().onNotificationMessageClicked(app, message);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void tappedMessageOpensItsScreen() {
        assertEquals(MkdsDetailActivity.class.getName(), tap("tk://jams/latest").getComponent().getClassName());
        Intent lecture = tap("ke://lectures/42?from=push");
        // The lecture screen is matched by its class name string rather than by a class literal.
        assertEquals("com.vallenix.truman.activity.LectureDetailActivity", lecture.getComponent().getClassName());
        // The 42 in the URI path arrives as an int extra; the default of 0 would reveal a missing
        // extra.
        assertEquals(42, lecture.getIntExtra("lecture_id", 0));
        // Empty content, an unknown type and an unknown URI fall back to the welcome screen.
        assertEquals(WelcomeActivity.class.getName(), tap("").getComponent().getClassName());
        assertEquals(WelcomeActivity.class.getName(),
                tap("{\"type\":\"other\",\"data\":\"x\"}").getComponent().getClassName());
        assertEquals(WelcomeActivity.class.getName(), tap("tk://unknown").getComponent().getClassName());
    }

    @Test
    public void messageWithoutATypeOpensTheWelcomeScreen() {
        // A JSON message that has data but no type is not routed by its data URI.
        assertEquals(WelcomeActivity.class.getName(),
                tap("{\"data\":\"ke://lectures/42\"}").getComponent().getClassName());
    }
}
