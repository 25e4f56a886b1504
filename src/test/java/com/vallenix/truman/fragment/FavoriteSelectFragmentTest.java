/*
 * Tests favourite removal in the favourite selection fragment, hosted in the download screen.
 * Setup logs in a tourist, saves the session, and marks episodes 301 and 302 as favourites with
 * PUT requests, all on one worker thread; teardown clears the user, refreshes user prefs and stops
 * the backend. The test sets the fragment's request factory to the favourite list API and waits
 * for both items. It then checks row 301, deletes it from the edit bar, and waits for the reloaded
 * list to hold only 302.
 */
package com.vallenix.truman.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.vallenix.android.zhaojiao.R;
import com.vallenix.android.module.account.login.tourist.TouristInfo;
import com.vallenix.backend.Backend;
import com.vallenix.truman.activity.DownloadLecturesActivity;
import com.vallenix.truman.ui.adapter.EpisodeFavoriteItemView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import okhttp3.Request;
import okhttp3.RequestBody;
import unnamed.ApiServiceFactory;
import unnamed.ApiUrl;
import unnamed.FavoriteEpisodeListApi;
import unnamed.TouristApi;
import unnamed.UserPrefs;
import unnamed.UserSession;

@RunWith(RobolectricTestRunner.class)
public class FavoriteSelectFragmentTest {
    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = new Backend();
        backend.start();
        Executors.newSingleThreadExecutor().submit(() -> {
            TouristInfo tourist = TouristApi.getInstance().login("test").c();
            UserSession.getInstance().saveTourist(tourist.getUserId(), tourist.getTouristToken());
            for (int id : new int[] {301, 302}) {
                // Each favourite is a PUT with an empty body, and each response is closed.
                ApiServiceFactory.getInstance().getOkHttpClient().newCall(new Request.Builder()
                        .url(ApiUrl.HOST + "/favorites/episodes/" + id).put(RequestBody.create(new byte[0])).build())
                        .execute().close();
            }
            // Returning null makes the lambda a Callable, so get() rethrows any failure from the
            // worker thread.
            return null;
        }).get();
    }

    @After
    public void stop() throws Exception {
        UserSession.getInstance().setUser(null);
        UserPrefs.getInstance().refresh();
        backend.shutdown();
    }

    @Test
    public void theCheckedFavouriteIsRemovedOnTheServerAndFromTheList() throws Exception {
        DownloadLecturesActivity host = Robolectric.buildActivity(DownloadLecturesActivity.class).setup().get();
        FavoriteSelectFragment fragment = new FavoriteSelectFragment();
        // The factory is set before the fragment is added, so its first load already uses this API
        // with the given offset and count.
        fragment.requestFactory = (offset, count) -> new FavoriteEpisodeListApi(3, offset, count);
        host.getSupportFragmentManager().beginTransaction().add(R.id.download_edit_container, fragment).commitNow();
        waitFor(() -> fragment.items.size() == 2);
        assertEquals(2, fragment.totalCount);

        ListView list = fragment.listView;
        // The adapter's position 1 is the row for episode 301.
        EpisodeFavoriteItemView row = (EpisodeFavoriteItemView) list.getAdapter().getView(1, null, list);
        assertEquals(301, row.item.episode.getId());
        row.performClick();
        TextView delete = fragment.getView().findViewById(R.id.edit_delete_btn);
        // The delete label carries the checked count in full-width brackets: one row checked gives
        // "（1）".
        assertEquals(host.getString(R.string.episode_menu_delfavor) + "（1）", delete.getText().toString());
        delete.performClick();
        // the server keeps the other favourite only: the list's next load counts one
        waitFor(() -> fragment.items.size() == 1 && fragment.totalCount == 1);
        assertEquals(302, fragment.items.get(0).episode.getId());
        assertEquals(1, fragment.totalCount);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }
}
