package com.vallenix.android.module.zhaojiao.zjmoment.home.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.zhaojiao.ZjMoreTestSupport;
import com.vallenix.android.module.zhaojiao.zjmoment.post.ZJPostDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ZJDiscoveryFragmentTest {

    public static class Host extends BaseActivity {
    }

    @Rule
    public final ZjMoreTestSupport.SignedIn signedIn = new ZjMoreTestSupport.SignedIn();

    @Test
    public void listsTheCommunitysPostsAndATapOpensThePost() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ZJDiscoveryFragment discovery = new ZJDiscoveryFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, discovery).commitNow();
        ZjMoreTestSupport.waitFor(() -> discovery.adapter.getItemCount() > 0);
        // The seed's posts, newest first; no binder, so no filter button.
        assertEquals(3, discovery.adapter.getItemCount());
        assertEquals(View.GONE, discovery.filterBtn.getVisibility());
        discovery.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        discovery.recyclerView.layout(0, 0, 480, 2000);
        discovery.recyclerView.getChildAt(1).performClick();
        Intent detail = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(ZJPostDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("4002", detail.getStringExtra("postId"));
    }
}
