/*
 * Tests the episode comment screen, opened through ActivityNavigator for episode 301, after a
 * tourist login against a local Backend. Submit stays disabled until a score is given. Submitting
 * a 4-point rating with some text finishes the screen with RESULT_OK and a comment whose score is
 * doubled to 8.
 */
package com.vallenix.truman.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.vallenix.android.uni.ui.RatingBar;
import com.vallenix.android.uni.ui.bar.BackAndFinishBar;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.backend.Backend;
import com.vallenix.truman.data.EpisodeComment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Executors;

import unnamed.ActivityNavigator;
import unnamed.TouristApi;

@RunWith(RobolectricTestRunner.class)
public class EpisodeCommentActivityTest {

    @Test
    public void postsTheScoreOutOfTenAndReturnsTheComment() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            // The tourist login runs off the main thread and is awaited before any screen opens.
            Executors.newSingleThreadExecutor().submit(() -> TouristApi.getInstance().login("test").c()).get();
            Activity list = Robolectric.buildActivity(Activity.class).setup().get();
            ActivityNavigator.openEpisodeComment(list, 301, "offline");
            // The comment screen is started for a result, which the test reads back after it
            // finishes.
            Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
            EpisodeCommentActivity activity = Robolectric.buildActivity(EpisodeCommentActivity.class, intent).setup().get();
            BackAndFinishBar bar = activity.findViewById(R.id.title_bar);
            // The title bar's submit text is disabled until a score is set.
            assertEquals(false, bar.getRightTextView().isEnabled());

            ((RatingBar) activity.findViewById(R.id.score_bar)).setScore(4);
            assertTrue(bar.getRightTextView().isEnabled());
            ((EditText) activity.findViewById(R.id.comment_input)).setText("例题讲得很清楚");
            // Submitting posts the comment, and the screen finishes once the answer arrives; the
            // loop waits up to 100 × 50 ms for that.
            bar.getRightTextView().performClick();
            for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            EpisodeComment comment = shadowOf(activity).getResultIntent().getParcelableExtra("comment");
            // A rating of 4 comes back as 8, twice the bar's value, matching the score out of ten
            // in the test's name.
            assertEquals(8, comment.getScore());
            assertEquals("例题讲得很清楚", comment.getComment());
        } finally {
            backend.shutdown();
        }
    }
}
