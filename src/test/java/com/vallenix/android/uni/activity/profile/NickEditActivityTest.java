/*
 * Robolectric test of nickname editing against a local backend. A tourist is signed in off the
 * test thread. The edit screen is then given a name that is too short, a name the backend already
 * holds, and a free name. The length check runs locally, but the two backend answers come back
 * asynchronously, so await polls for their toasts. The finally block resets the session and prefs
 * singletons so later tests start signed out.
 */
package com.vallenix.android.uni.activity.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.vallenix.android.module.account.login.tourist.TouristInfo;
import com.vallenix.android.uni.ui.input.RichInputCell;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Executors;

import unnamed.TouristApi;
import unnamed.UserPrefs;
import unnamed.UserSession;

@RunWith(RobolectricTestRunner.class)
public class NickEditActivityTest {

    @Test
    public void aNicknameMustBeLongEnoughAndFreeBeforeItIsSaved() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            // The login runs on a separate thread and get() waits for it, rethrowing any failure
            // wrapped in an ExecutionException.
            Executors.newSingleThreadExecutor().submit(() -> {
                TouristInfo tourist = TouristApi.getInstance().login("test").c();
                UserSession.getInstance().saveTourist(tourist.getUserId(), tourist.getTouristToken());
                return null;
            }).get();
            NickEditActivity edit = Robolectric.buildActivity(NickEditActivity.class).setup().get();
            RichInputCell input = edit.findViewById(R.id.input_nick);

            input.getInputView().setText("a");
            edit.findViewById(R.id.text_finish).performClick();
            // The one-character name fails the length check before any request is made, so the
            // toast, formatted with the minimum of 2, is already there.
            assertEquals(edit.getString(R.string.tip_nick_length, 2), ShadowToast.getTextOfLatestToast());

            // The seed's teacher already has this one.
            input.getInputView().setText("示例老师");
            edit.findViewById(R.id.text_finish).performClick();
            await(edit, "该昵称已被使用");
            assertFalse(edit.isFinishing());

            input.getInputView().setText("新来的老师");
            edit.findViewById(R.id.text_finish).performClick();
            await(edit, "保存成功");
            assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
            assertEquals("新来的老师", UserPrefs.getInstance().getUser().getNickname());
        } finally {
            UserSession.getInstance().setUser(null);
            UserPrefs.getInstance().refresh();
            backend.shutdown();
        }
    }

    /**
     * Polls up to 100 times, 50 ms apart (about 5 s), idling the main looper each round so that
     * replies posted to it run. The final assert fails if the toast never appeared.
     */
    private static void await(Activity activity, String toast) throws InterruptedException {
        for (int i = 0; i < 100 && !toast.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }
}
