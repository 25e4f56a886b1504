package com.vallenix.android.module.zhaojiao.zjstudystatistics;

import static com.vallenix.android.module.zhaojiao.zjstudyroom.StudyRoomScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.vallenix.android.module.zhaojiao.zjstudystatistics.challenge.ui.start.StudyChallengeStartActivity;
import com.vallenix.android.module.zhaojiao.zjstudystatistics.challenge.ui.start.bean.ActivityInfoBean;
import com.vallenix.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Executors;

import unnamed.ChallengeApi;
import unnamed.TouristApi;

@RunWith(RobolectricTestRunner.class)
public class StudyChallengeStartActivityTest {

    @Test
    public void choosingAGiftJoinsTheChallenge() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            Executors.newSingleThreadExecutor().submit(() -> TouristApi.getInstance().login("test").c()).get();
            StudyChallengeStartActivity activity = Robolectric.buildActivity(StudyChallengeStartActivity.class).setup().get();
            waitFor(() -> activity.activityInfo != null);
            assertEquals("连续打卡14天", activity.binding.taskName2View.getText().toString());

            // Nothing chosen: no request.
            activity.binding.startView.performClick();
            assertEquals(-1, activity.selectedIndex);

            activity.binding.task2View.performClick();
            activity.binding.startView.performClick();
            waitFor(activity::isFinishing);
            ActivityInfoBean joined = Executors.newSingleThreadExecutor()
                    .submit(() -> ChallengeApi.get().getActivityInfo().c().getData()).get();
            assertEquals(1, joined.status);
            assertEquals(72, joined.gift.id);
        } finally {
            backend.shutdown();
        }
    }
}
