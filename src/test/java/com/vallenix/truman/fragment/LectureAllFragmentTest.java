/*
 * Tests the all-lectures fragment, hosted in a minimal BaseActivity subclass, against a local
 * Backend after a tourist login. It waits for the two lectures on sale and checks that the first
 * row shows its title and a single teacher with the second teacher hidden. Clicking list position
 * 2 must start the lecture detail screen for lecture 32.
 */
package com.vallenix.truman.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Executors;

import unnamed.TouristApi;

@RunWith(RobolectricTestRunner.class)
public class LectureAllFragmentTest {

    /**
     * Public and static so Robolectric can create it; MyLectureAllFragmentTest uses the same host.
     */
    public static class Host extends BaseActivity {
    }

    @Test
    public void listsTheLecturesOnSaleAndOpensOne() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            Executors.newSingleThreadExecutor().submit(() -> TouristApi.getInstance().login("test").c()).get();
            Host host = Robolectric.buildActivity(Host.class).setup().get();
            LectureAllFragment fragment = new LectureAllFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            // Waits up to about 5 s for the first lectures to arrive.
            for (int i = 0; i < 100 && fragment.adapter.getDataCount() == 0; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(2, fragment.adapter.getDataCount());
            // the top divider is the one header row
            View row = fragment.adapter.getView(1, null, fragment.listView);
            assertEquals("行测系统班", ((TextView) row.findViewById(R.id.lectureTitle)).getText().toString());
            assertEquals("王老师", ((TextView) row.findViewById(R.id.teacher_name1)).getText().toString());
            assertEquals(View.GONE, row.findViewById(R.id.teacher2).getVisibility());

            // The view passed is the first row's, but the expected lecture 32 is the one at
            // position 2, after the divider.
            fragment.listView.performItemClick(row, 2, 2);
            Intent next = shadowOf(host).getNextStartedActivity();
            assertEquals("com.vallenix.truman.activity.LectureDetailActivity", next.getComponent().getClassName());
            assertEquals(32, next.getIntExtra("lecture_id", 0));
        } finally {
            backend.shutdown();
        }
    }
}
