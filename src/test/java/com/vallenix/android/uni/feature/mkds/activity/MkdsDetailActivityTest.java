package com.vallenix.android.uni.feature.mkds.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.vallenix.android.zhaojiao.R;
import com.vallenix.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import unnamed.CurrentCourseSetHolder;
import unnamed.TouristApi;

@RunWith(RobolectricTestRunner.class)
public class MkdsDetailActivityTest {

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void enrolsInTheComingExam() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            Executors.newSingleThreadExecutor().submit(() -> {
                TouristApi.getInstance().login("test").c();
                CurrentCourseSetHolder.getInstance().load();
                return null;
            }).get();
            MkdsDetailActivity activity = Robolectric.buildActivity(MkdsDetailActivity.class).setup().get();
            waitUntil(() -> activity.findViewById(R.id.main_container).getVisibility() == View.VISIBLE);
            assertEquals("小学语文", ((TextView) activity.findViewById(R.id.mkds_detail_title)).getText().toString());
            TextView count = activity.findViewById(R.id.mkds_enroll_number);
            waitUntil(() -> count.getVisibility() == View.VISIBLE);
            assertEquals("已有0人报名", count.getText().toString());

            // The exam starts in a week: enrolling is open.
            activity.findViewById(R.id.mkds_action_enroll).performClick();
            waitUntil(() -> activity.findViewById(R.id.mkds_action_enroll) == null);
            assertEquals(null, activity.findViewById(R.id.mkds_action_enroll));
            TextView after = activity.findViewById(R.id.mkds_enroll_number);
            waitUntil(() -> "已有1人报名".equals(after.getText().toString()));
            assertEquals("已有1人报名", after.getText().toString());
        } finally {
            backend.shutdown();
        }
    }
}
