/*
 * Hosts a ZJEbooklistFragment for one category in a plain FragmentActivity, with a signed-in user
 * and a started Backend. It idles until the adapter has items, then checks the counts, the first
 * book and that paging reports no more data. The backend is shut down in finally.
 */
package com.vallenix.android.zjhome.zjvideo.ebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vallenix.android.zjchallenge.user.UserChallengeActivityTest;
import com.vallenix.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZJEbooklistFragmentTest {

    @Test
    public void showsTheBooksOfItsCategoryAndHasNoMoreAfterAShortPage() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            UserChallengeActivityTest.signIn();
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            ZJEbooklistFragment fragment = ZJEbooklistFragment.newInstance("教育学", 1, 1, 1);
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            // Idles up to 100 times until the adapter's items are no longer empty.
            for (int i = 0; i < 100 && fragment.adapter.items.isEmpty(); i++) {
                UserChallengeActivityTest.idle();
            }
            // The seed has four books in category 1; the header row comes first.
            assertEquals(4, fragment.itemCount);
            // Four books plus one header row gives 5.
            assertEquals(5, fragment.adapter.getItemCount());
            // items.get(0) is the first book, so the header row is not one of the adapter's items.
            assertEquals("教育学原理", fragment.adapter.items.get(0).title);
            // A first page of only four books leaves no more data to load, so the refresh layout
            // marks no more data.
            assertTrue(((SmartRefreshLayout) fragment.viewEbookSmart).isNoMoreData());
        } finally {
            backend.shutdown();
        }
    }
}
