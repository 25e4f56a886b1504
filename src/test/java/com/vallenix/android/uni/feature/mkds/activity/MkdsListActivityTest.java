/*
 * Drives the exam list screen end to end against a local Backend. A tourist login and a course-set
 * load run on a worker thread first, then the activity is built with a "from" extra. The test
 * polls until the adapter holds one exam and checks that row's title, enrol count and button. It
 * then taps the button, polls until the item's status changes, and checks that the row shows the
 * enrolled state. The backend is shut down in finally, so a failed assertion does not leave it
 * running.
 */
package com.vallenix.android.uni.feature.mkds.activity;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.vallenix.android.uni.feature.mkds.view.MkdsListItemView;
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
public class MkdsListActivityTest {

    /**
     * Polls at most 100 times with 50 ms sleeps, about five seconds, and runs pending main-looper
     * tasks each round so posted UI updates land. On timeout it returns silently and leaves the
     * next assertion to fail.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void listsTheCourseExamsAndEnrolsDirectly() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            // The login and load run off the main thread, and get() blocks until they finish, so
            // the activity starts with a session and a loaded course set.
            Executors.newSingleThreadExecutor().submit(() -> {
                TouristApi.getInstance().login("test").c();
                CurrentCourseSetHolder.getInstance().load();
                return null;
            }).get();
            MkdsListActivity activity = Robolectric.buildActivity(MkdsListActivity.class,
                    new android.content.Intent().putExtra("from", "from.banner")).setup().get();
            ListView list = activity.findViewById(com.vallenix.android.zhaojiao.R.id.mkds_list);
            waitUntil(() -> activity.adapter.getDataCount() == 1);
            // Measuring and laying out the list at 1080 by 4000 gives it a size before rows are
            // built by hand.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 4000);
            // View position 1 and getItems().get(0) both refer to the single exam, so view
            // positions sit one past item indexes.
            MkdsListItemView item = (MkdsListItemView) activity.adapter.getView(1, null, list);
            assertEquals("教师招聘全国模考·小学语文", item.mkdsTitle.getText().toString());
            assertEquals("已有0人报名", item.mkdsCount.getText().toString());
            assertEquals("立即报名", item.btnSubmit.getText().toString());
            // Headers and footers together count two, beside the one exam row.
            assertEquals(2, activity.adapter.footerViews.size() + activity.adapter.getHeaderCount());

            // The exam starts in a week and enrolls without a position (mode 0).
            item.btnSubmit.performClick();
            // Waits for the enrol request to move the first item's status to 11 before the row is
            // bound again.
            waitUntil(() -> activity.adapter.getItems().get(0).getStatus() == 11);
            // Passing the old row as convertView rebinds that same view, so these checks show its
            // earlier text was overwritten.
            MkdsListItemView after = (MkdsListItemView) activity.adapter.getView(1, item, list);
            assertEquals("已报名", after.btnSubmit.getText().toString());
            assertEquals("已有1人报名", after.mkdsCount.getText().toString());
            assertEquals(false, after.btnSubmit.isEnabled());
        } finally {
            backend.shutdown();
        }
    }
}
