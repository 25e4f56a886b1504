/*
 * Checks the exam notice screen. On a worker thread the test logs in, loads the course set and
 * fetches the latest exam info, so the activity can read it once built. It then polls until the
 * title becomes visible, checks the title and button text, and clicks the button. The click must
 * launch the exam question activity.
 */
package com.vallenix.android.uni.feature.mkds.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.vallenix.android.uni.activity.mokao.MkdsQuestionActivity;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Executors;

import unnamed.CurrentCourseSetHolder;
import unnamed.MkdsLatestInfoLogic;
import unnamed.TouristApi;

@RunWith(RobolectricTestRunner.class)
public class MkdsNotifyActivityTest {

    @Test
    public void fetchesTheExamAndEntersItsRoom() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            // get() blocks so the fetched info is in place before the activity is created; the
            // returned value itself is not used.
            Executors.newSingleThreadExecutor().submit(() -> {
                TouristApi.getInstance().login("test").c();
                CurrentCourseSetHolder.getInstance().load();
                return MkdsLatestInfoLogic.getInstance().fetchLatestInfo();
            }).get();
            MkdsNotifyActivity activity = Robolectric.buildActivity(MkdsNotifyActivity.class).setup().get();
            TextView title = activity.findViewById(R.id.mkds_notify_title);
            // Up to 100 rounds of 50 ms, idling the main looper each time, until the title turns
            // visible; on timeout the text assertion fails.
            for (int i = 0; i < 100 && title.getVisibility() != View.VISIBLE; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertEquals("小学语文", title.getText().toString());
            Button enter = activity.findViewById(R.id.mkds_notify_btn);
            assertEquals("进入考场", enter.getText().toString());
            // The exam starts in a week, so the user is not late: the button opens the exam room.
            enter.performClick();
            // Robolectric records started activities instead of running them, and
            // getNextStartedActivity returns the intent the click produced.
            assertEquals(MkdsQuestionActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            backend.shutdown();
        }
    }
}
