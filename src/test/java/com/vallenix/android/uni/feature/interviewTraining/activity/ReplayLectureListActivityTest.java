/*
 * Signs a tourist in against a local Backend and saves the session. It then opens the replay list
 * and triggers the fragment's pull refresh, because the first page loads only that way. It waits
 * for two lectures, checks the title, and taps the first data row to check the episode screen it
 * opens. finally clears the user and stops the server.
 */
package com.vallenix.android.uni.feature.interviewTraining.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.vallenix.android.module.account.login.tourist.TouristInfo;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Executors;

import unnamed.TouristApi;
import unnamed.UserSession;

@RunWith(RobolectricTestRunner.class)
public class ReplayLectureListActivityTest {

    @Test
    public void listsTheLecturesThatAreOverAndOpensTheirEpisodes() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            Executors.newSingleThreadExecutor().submit(() -> {
                TouristInfo tourist = TouristApi.getInstance().login("test").c();
                // Saving the tourist lets the screens' later requests run as this user.
                UserSession.getInstance().saveTourist(tourist.getUserId(), tourist.getTouristToken());
                return null;
            }).get();
            ReplayLectureListActivity activity = Robolectric.buildActivity(ReplayLectureListActivity.class).setup().get();
            ListView list = activity.findViewById(R.id.list_view);
            // The list loads its first page on a pull (the list asks for more only once it has rows).
            ReplayLectureFragment fragment = (ReplayLectureFragment) activity.getSupportFragmentManager().getFragments().get(0);
            fragment.onPullRefresh();
            // The adapter may still be null at first, so both cases keep the loop going. Up to 100
            // tries, 50 ms apart.
            for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getCount() < 2); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            // Both seed lectures ended in the past.
            assertEquals(2, fragment.adapter.getDataCount());
            assertEquals("往期直播回放", ((android.widget.TextView) activity.titleBar.findViewById(R.id.text_title)).getText().toString());

            // Header views come first in a ListView, so the first data row sits at position
            // getHeaderViewsCount().
            list.performItemClick(null, list.getHeaderViewsCount(), 0);
            Intent episodes = shadowOf(activity).getNextStartedActivity();
            assertEquals(ReplayEpisodeListActivity.class.getName(), episodes.getComponent().getClassName());
            // Lecture 31 is the first row's lecture in the seed data.
            assertEquals(31, episodes.getIntExtra("lecture_id", 0));
            ReplayEpisodeListActivity replay = Robolectric.buildActivity(ReplayEpisodeListActivity.class, episodes).setup().get();
            assertEquals("行测系统班", ((android.widget.TextView) replay.titleBar.findViewById(R.id.text_title)).getText().toString());
        } finally {
            // Clears the saved user so later tests start signed out.
            UserSession.getInstance().setUser(null);
            backend.shutdown();
        }
    }
}
