package com.vallenix.android.zjchallenge.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.zjchallenge.R;
import com.vallenix.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.CompletableFuture;

import unnamed.ChallengeService;
import unnamed.Router;
import unnamed.eye;

@RunWith(RobolectricTestRunner.class)
public class ChallengeDetailActivityTest {

    @Test
    public void showsTodayOfTheChallengeAndChecksInWhenItsSheetIsHandedIn() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            UserChallengeActivityTest.signIn();
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            Router.getInstance().open(from, "/zjchallenge/detail/501");
            Intent next = shadowOf(from).getNextStartedActivity();
            ActivityController<ChallengeDetailActivity> controller = Robolectric.buildActivity(ChallengeDetailActivity.class, next).setup();
            ChallengeDetailActivity activity = controller.get();
            RecyclerView levels = activity.findViewById(R.id.viewContent);
            for (int i = 0; i < 100 && (levels.getAdapter().getItemCount() < 3 || activity.taskDetail == null); i++) {
                UserChallengeActivityTest.idle();
            }
            assertEquals(501, activity.challengeId);
            assertEquals("教综7天刷题营", ((TextView) activity.findViewById(R.id.viewTitle)).getText().toString());
            // The challenge began two days ago and the user checked in on both: today is day 3, 2 of 7 days done.
            assertEquals("7天刷题营第3天，已完成28%", ((TextView) activity.findViewById(R.id.viewLabel)).getText().toString());
            // Today's header and its two levels; no summary row before today's check-in.
            assertEquals(3, levels.getAdapter().getItemCount());

            // Handing in today's question sheet checks the user in: back on the screen, 3 days are done
            // and today's summary heads the levels.
            activity.levelAdapter.levelClickListener.accept(activity.levelAdapter.levels.get(0));
            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("question.submit.succ"));
            // The receiver sends the check-in in the background and waits for no answer: the screen
            // is brought back only once the backend has it, or the reload can overtake it.
            for (int i = 0; i < 100 && completedDays() < 3; i++) {
                UserChallengeActivityTest.idle();
            }
            controller.pause().stop().restart().start().resume();
            for (int i = 0; i < 100 && levels.getAdapter().getItemCount() < 4; i++) {
                UserChallengeActivityTest.idle();
            }
            assertEquals("7天刷题营第3天，已完成42%", ((TextView) activity.findViewById(R.id.viewLabel)).getText().toString());
            assertEquals(4, levels.getAdapter().getItemCount());
        } finally {
            backend.shutdown();
        }
    }

    private static int completedDays() throws Exception {
        return CompletableFuture.supplyAsync(() -> ChallengeService.getApi().getTaskDetail(501).c().getData().completeDayNumber, eye.b()).get();
    }
}
