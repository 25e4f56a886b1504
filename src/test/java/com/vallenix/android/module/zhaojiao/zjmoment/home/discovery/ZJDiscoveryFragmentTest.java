/*
 * Checks the home screen's discovery tab after the user is signed in and the privacy-gated setup
 * has run. The tab lists the community's three seeded posts and hides its filter button. A tap on
 * the second post starts the post detail screen with that post's id. The helpers of
 * HomeActivityTest do the sign-in, opening, tab selection and waiting, and the backend they return
 * is stopped after each test.
 */
package com.vallenix.android.module.zhaojiao.zjmoment.home.discovery;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.vallenix.android.module.zhaojiao.zjmoment.post.ZJPostDetailActivity;
import com.vallenix.android.uni.UniApplication;
import com.vallenix.backend.Backend;
import com.vallenix.truman.activity.HomeActivity;
import com.vallenix.truman.activity.HomeActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The home's discovery tab (发现) once the privacy terms are agreed. */
@RunWith(RobolectricTestRunner.class)
public class ZJDiscoveryFragmentTest {

    /**
     * Set by the test when it signs in, and handed back to signOut afterwards so the same backend
     * is stopped.
     */
    private Backend backend;

    @After
    public void tearDown() throws Exception {
        HomeActivityTest.signOut(backend);
    }

    @Test
    public void listsTheCommunitysPostsAndATapOpensThePost() throws Exception {
        backend = HomeActivityTest.signIn();
        // Runs the setup that normally waits for privacy agreement; it has to happen before the
        // home screen opens.
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        HomeActivity home = HomeActivityTest.open();
        ZJDiscoveryFragment discovery = (ZJDiscoveryFragment) HomeActivityTest.select(home, "discovery");
        // Polls until the adapter has items, since the posts load asynchronously.
        HomeActivityTest.waitFor(() -> discovery.adapter.getItemCount() > 0);
        // The seed's posts, newest first; the agreed tabs give it no mode binder, so no filter button.
        assertEquals(3, discovery.adapter.getItemCount());
        assertEquals(View.GONE, discovery.filterBtn.getVisibility());
        // Without an exact measure and layout the RecyclerView has no child views, so getChildAt
        // would return nothing to click.
        discovery.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        discovery.recyclerView.layout(0, 0, 480, 2000);
        // Child 1 is the second row on screen, whose post id is 4002.
        discovery.recyclerView.getChildAt(1).performClick();
        // The click only records a started intent; the test reads it back from the home activity's
        // shadow.
        Intent detail = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(ZJPostDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("4002", detail.getStringExtra("postId"));
    }
}
