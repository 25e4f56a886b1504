package com.vallenix.android.zjchallenge.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.zjchallenge.R;
import com.vallenix.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.Router;

@RunWith(RobolectricTestRunner.class)
public class ChallengeDetailActivityTest {

    @Test
    public void showsTodayOfTheChallengeWithItsLevels() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            UserChallengeActivityTest.signIn();
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            Router.getInstance().open(from, "/zjchallenge/detail/501");
            Intent next = shadowOf(from).getNextStartedActivity();
            ChallengeDetailActivity activity = Robolectric.buildActivity(ChallengeDetailActivity.class, next).setup().get();
            RecyclerView levels = activity.findViewById(R.id.viewContent);
            for (int i = 0; i < 100 && (levels.getAdapter().getItemCount() < 3 || activity.taskDetail == null); i++) {
                UserChallengeActivityTest.idle();
            }
            assertEquals(501, activity.challengeId);
            assertEquals("教综7天刷题营", ((TextView) activity.findViewById(R.id.viewTitle)).getText().toString());
            // The challenge began two days ago and the user checked in once: today is day 3, 1 of 7 days done.
            assertEquals("7天刷题营第3天，已完成14%", ((TextView) activity.findViewById(R.id.viewLabel)).getText().toString());
            // Today's header and its two levels; no summary row before today's check-in.
            assertEquals(3, levels.getAdapter().getItemCount());
        } finally {
            backend.shutdown();
        }
    }
}
