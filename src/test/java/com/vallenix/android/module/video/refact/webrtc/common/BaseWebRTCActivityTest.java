/*
 * Exercises BaseWebRTCActivity through a Host that supplies a live Callback and BaseEngine and
 * skips the player. Storage state and free blocks are faked with ShadowEnvironment and
 * ShadowStatFs before each build, because setup checks free space. Ample space gives the classroom
 * layout, while little space gives a dialog whose button closes the screen. Chat messages reach
 * the Callback through its non-public handler by reflection, and the looper is idled after each
 * one so the views update.
 */
package com.vallenix.android.module.video.refact.webrtc.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.data.Message;
import com.vallenix.android.module.video.engine.BaseEngine;
import com.vallenix.android.module.video.engine.Callback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class BaseWebRTCActivityTest {

    /**
     * initPlayer returns true so setup goes on with no player. getEngine hands out an engine built
     * on the kept callback, so the test can feed messages into the same callback the activity's
     * engine uses.
     */
    public static class Host extends BaseWebRTCActivity {
        final Callback callback = new Callback(Callback.VIDEO_TYPE_LIVE);
        final BaseEngine engine = new BaseEngine(callback);

        @Override
        protected boolean initPlayer() {
            return true;
        }

        @Override
        protected BaseEngine getEngine() {
            return engine;
        }
    }

    /**
     * The external storage directory is registered with the same count for total, free and
     * available blocks.
     */
    private static void storage(String state, int freeBlocks) {
        ShadowEnvironment.setExternalStorageState(state);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), freeBlocks, freeBlocks, freeBlocks);
    }

    /**
     * Builds a message of the given type with UTF-8 content, calls the private
     * onChatMessageReceived by reflection, then idles the main looper so the message's effects are
     * visible.
     */
    private static void deliver(Callback callback, int type, String text) throws Exception {
        Message message = new Message();
        message.setMessageType(type);
        message.setContent(text.getBytes(StandardCharsets.UTF_8));
        Method received = Callback.class.getDeclaredMethod("onChatMessageReceived", Message.class);
        received.setAccessible(true);
        received.invoke(callback, message);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @Config(qualifiers = "w1920dp-h1080dp-land")
    public void theClassroomLaysOutBesideItsRightAreaAndShowsTheTopMessageInLandscape() throws Exception {
        // 100,000 blocks pass the space check; 1,000 in the next test do not.
        storage(Environment.MEDIA_MOUNTED, 100_000);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, host.getOrientation());

        host.refreshLayout();
        // refreshLayout sets the right area to 499 px on this screen and hides the portrait bottom
        // area.
        assertEquals(499, host.landRightArea.getLayoutParams().width);
        assertEquals(View.GONE, host.portBottomArea.getVisibility());

        // Type 0 is ordinary chat and leaves the top message hidden; type 1 shows it with its
        // text.
        deliver(host.callback, 0, "ordinary chat");
        assertEquals(View.GONE, host.landTopMessageArea.getVisibility());
        deliver(host.callback, 1, "top message");
        assertEquals(View.VISIBLE, host.landTopMessageArea.getVisibility());
        assertEquals("top message", host.landTopMessageView.getText().toString());

        // onConfigurationChanged is called directly with a portrait copy of the config: the top
        // message hides, the bottom area shows and the video area takes a 4:3 ratio.
        host.onConfigurationChanged(portrait(host));
        assertEquals(View.GONE, host.landTopMessageArea.getVisibility());
        assertEquals(View.VISIBLE, host.portBottomArea.getVisibility());
        assertEquals("4:3", ((androidx.constraintlayout.widget.ConstraintLayout.LayoutParams)
                host.videoArea.getLayoutParams()).dimensionRatio);
    }

    /**
     * Copies the current configuration and changes only its orientation.
     */
    private static Configuration portrait(Host host) {
        Configuration config = new Configuration(host.getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_PORTRAIT;
        return config;
    }

    @Test
    public void aClassroomWithoutRoomOnItsStorageSaysSoAndCloses() {
        storage(Environment.MEDIA_MOUNTED, 1000);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // The shortage dialog is shown during setup, and the chat layout manager is never created.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("剩余存储空间不足", ((android.widget.TextView) dialog.findViewById(R.id.alert_message)).getText().toString());
        assertNull(host.chatLayoutManager);

        dialog.findViewById(R.id.alert_positive).performClick();
        assertTrue(host.isFinishing());
    }
}
