/*
 * Hosts the question-bank fragment in a bare BaseActivity and checks which web page it loads. It
 * also checks that back first steps through the page's history before finishing the activity.
 */
package com.vallenix.android.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.vallenix.android.base.activity.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TikuNoPrivacyFragmentTest {

    public static class Host extends BaseActivity {
    }

    @Test
    public void showsTheQuestionBankPageAndBackGoesThroughItsHistoryFirst() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        TikuNoPrivacyFragment fragment = new TikuNoPrivacyFragment();
        // commitNow adds the fragment at once, so its web view exists for the checks below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        assertEquals(TikuNoPrivacyFragment.url, shadowOf(fragment.webView).getLastLoadedUrl());
        assertTrue(TikuNoPrivacyFragment.url.startsWith("https://spa.site.example/tiku-mobile/list?app="));

        // With web history, back is taken by the page and the activity stays; without it, the next
        // back finishes the activity.
        shadowOf(fragment.webView).setCanGoBack(true);
        host.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertFalse(host.isFinishing());

        shadowOf(fragment.webView).setCanGoBack(false);
        host.onBackPressed();
        assertTrue(host.isFinishing());
    }
}
