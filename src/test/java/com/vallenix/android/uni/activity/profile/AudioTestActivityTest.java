/*
 * Tests the microphone check screen, where ShadowLive's static inputLevel sets the level the
 * screen reads while testing. signIn signs in a tourist and loads the current course set on a
 * background thread. signOut resets inputLevel to 0, clears the session and stops the Backend,
 * because the static level would otherwise carry into the next test. One test goes from the
 * profile through the in-class environment test to the audio screen and back with its result; the
 * other covers failure, retest and the confirmation on back. Time is moved forward on the shadow
 * main looper's clock by idle instead of by sleeping.
 */
package com.vallenix.android.uni.activity.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.vallenix.android.module.account.login.tourist.TouristInfo;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.backend.Backend;
import com.vallenix.truman.engine.ShadowLive;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.concurrent.Executors;

import unnamed.CurrentCourseSetHolder;
import unnamed.TouristApi;
import unnamed.UserSession;

@RunWith(RobolectricTestRunner.class)
public class AudioTestActivityTest {
    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = new Backend();
        backend.start();
        Executors.newSingleThreadExecutor().submit(() -> {
            TouristInfo tourist = TouristApi.getInstance().login("test").c();
            UserSession.getInstance().saveTourist(tourist.getUserId(), tourist.getTouristToken());
            // The course set is loaded within the same blocking background call, so it is ready
            // before either test builds a screen.
            CurrentCourseSetHolder.getInstance().load();
            return null;
        }).get();
    }

    @After
    public void signOut() throws Exception {
        // Resets the shared static level so a value set by one test can't reach the next.
        ShadowLive.inputLevel = 0;
        UserSession.getInstance().setUser(null);
        backend.shutdown();
    }

    @Test
    public void opensFromTheProfilesInClassTestAndReportsAHeardMicrophone() {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        profile.findViewById(R.id.cell_in_class_test).performClick();
        InClassEnvironmentTestActivity environment = Robolectric.buildActivity(InClassEnvironmentTestActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        environment.findViewById(R.id.text_audio_state).performClick();
        // The environment screen starts the audio screen for a result; the request is kept so its
        // intent can be passed back to receiveResult below.
        ShadowActivity.IntentForResult request = shadowOf(environment).getNextStartedActivityForResult();
        AudioTestActivity audio = Robolectric.buildActivity(AudioTestActivity.class, request.intent).setup().get();
        // Before any test runs the icon is the gray microphone.
        assertEquals(R.drawable.mic_gray, icon(audio));

        // A level above 9 shows the loudest icon, polled every 100 ms while testing.
        ShadowLive.inputLevel = 12;
        audio.findViewById(R.id.btn_test_start).performClick();
        // Starting shows the result buttons at once, before any level is read.
        assertEquals(View.VISIBLE, audio.findViewById(R.id.btn_group_test_result).getVisibility());
        // Moving the clock by 100 ms covers one poll, so level 12 is read and the volume-10 icon
        // shows.
        idle(100);
        assertEquals(R.drawable.mic_blue_volume_10, icon(audio));
        ShadowLive.inputLevel = 5;
        // Within the next 200 ms level 5 is read and the icon changes to volume 5.
        idle(200);
        assertEquals(R.drawable.mic_blue_volume_5, icon(audio));

        audio.findViewById(R.id.btn_test_success).performClick();
        // A success sets result code 2; the failure path below sets 1, so these are the screen's
        // own codes rather than RESULT_OK or RESULT_CANCELED.
        assertEquals(2, shadowOf(audio).getResultCode());
        assertEquals("麦克风正常", text(audio, R.id.test_title_not_start));
        // Once a result is set, the start button closes the screen instead of testing again.
        audio.findViewById(R.id.btn_test_start).performClick();
        assertTrue(audio.isFinishing());
        // Passes the audio screen's result code back to the environment screen, which then shows
        // the same success text.
        shadowOf(environment).receiveResult(request.intent, shadowOf(audio).getResultCode(), null);
        assertEquals("麦克风正常", text(environment, R.id.text_audio_state));
    }

    @Test
    public void aSilentMicrophoneFailsCanBeRetestedAndBackAsksBeforeQuitting() {
        AudioTestActivity audio = Robolectric.buildActivity(AudioTestActivity.class).setup().get();
        // A level of -1 shows the volume-0 icon, so a negative level is shown as silence.
        ShadowLive.inputLevel = -1;
        audio.findViewById(R.id.btn_test_start).performClick();
        idle(100);
        assertEquals(R.drawable.mic_blue_volume_0, icon(audio));

        audio.findViewById(R.id.btn_test_fail).performClick();
        // Reporting failure sets result code 1, shows the abnormal icon and switches to the
        // failure buttons.
        assertEquals(1, shadowOf(audio).getResultCode());
        assertEquals(R.drawable.audio_test_abnormal, icon(audio));
        assertEquals(View.VISIBLE, audio.findViewById(R.id.btn_group_test_fail).getVisibility());

        audio.findViewById(R.id.btn_retest).performClick();
        assertEquals(View.VISIBLE, audio.findViewById(R.id.btn_group_test_result).getVisibility());
        // Back during a test does not finish the screen; it shows ConfirmQuitTestDialog, found by
        // its class name as the fragment tag.
        audio.onBackPressed();
        // idle(0) runs pending tasks without moving the clock, letting the dialog fragment commit.
        idle(0);
        assertFalse(audio.isFinishing());
        DialogFragment confirm = (DialogFragment) audio.getSupportFragmentManager()
                .findFragmentByTag(AudioTestActivity.ConfirmQuitTestDialog.class.getName());
        ((AlertDialog) confirm.getDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(audio.isFinishing());
    }

    /**
     * Moves the main looper's clock by millis, running tasks that come due, then runs anything
     * still queued.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        ShadowLooper.idleMainLooper();
    }

    private static int icon(AudioTestActivity audio) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, so icons compare
        // directly with R.drawable ids.
        return shadowOf(((ImageView) audio.findViewById(R.id.mic_view)).getDrawable()).getCreatedFromResId();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
