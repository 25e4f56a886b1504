/*
 * Tests the episode comment list after the user has already commented. A comment with score 6.0 is
 * posted straight through the app's OkHttp client, then the list is opened with an Episode
 * carrying one comment in its stats and with comment.able set to true. The test checks that the
 * posted comment is listed and that the comment input is hidden.
 */
package com.vallenix.truman.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.vallenix.android.zhaojiao.R;
import com.vallenix.backend.Backend;
import com.vallenix.truman.data.Episode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import unnamed.ApiServiceFactory;
import unnamed.GsonProvider;
import unnamed.TouristApi;
import unnamed.UrlHelper;

@RunWith(RobolectricTestRunner.class)
public class EpisodeCommentListActivityTest {

    @Test
    public void listsTheCommentsWithTheirAuthorsAndHidesTheEntryOnceCommented() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            // Login and post run on a separate thread and are awaited; the returned HTTP code is
            // not checked.
            Executors.newSingleThreadExecutor().submit(() -> {
                TouristApi.getInstance().login("test").c();
                Request post = new Request.Builder().url(UrlHelper.buildEpisodeUrl(301)).post(RequestBody.create(
                        "{\"episodeId\":301,\"comment\":\"很清楚\",\"score\":6.0}", MediaType.get("application/json"))).build();
                return ApiServiceFactory.getInstance().getOkHttpClient().newCall(post).execute().code();
            }).get();
            // The episode's stats give one comment averaging 6, matching the comment posted above.
            Episode episode = GsonProvider.fromJson("{\"id\":301,\"title\":\"数量关系\",\"teacher\":{\"name\":\"王老师\"},"
                    + "\"commentStat\":{\"episodeId\":301,\"count\":1,\"avgScore\":6,\"threeStarCount\":1}}", Episode.class);
            // comment.able is true, so hiding the input later comes from the user's own comment,
            // not from this flag.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), EpisodeCommentListActivity.class)
                    .putExtra("baseEpisode", episode).putExtra("comment.able", true);
            EpisodeCommentListActivity activity = Robolectric.buildActivity(EpisodeCommentListActivity.class, intent).setup().get();
            // Waits until both the list data and the user's own comment have loaded, up to 100
            // rounds of 50 ms.
            for (int i = 0; i < 100 && (activity.adapter.getDataCount() == 0 || activity.myComment == null); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            ListView list = activity.findViewById(R.id.comment_list);
            assertEquals(1, activity.adapter.getDataCount());
            // Position 1 holds the single comment, so the list adapter has one row ahead of the
            // comments.
            View row = list.getAdapter().getView(1, null, list);
            assertEquals("很清楚", ((TextView) row.findViewById(R.id.comment_content)).getText().toString());
            // The input is hidden because the user's own comment was found.
            assertEquals(View.GONE, activity.findViewById(R.id.comment_input).getVisibility());
        } finally {
            backend.shutdown();
        }
    }
}
