/*
 * Checks that ZjEnrollActivity replaces the tiCourse extra with the first course saved for the
 * signed-in user's target, then lists its exams.
 */
package com.vallenix.android.module.zhaojiao.zjmkds;

import static com.vallenix.android.module.zhaojiao.ZjMoreTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.Gson;
import com.vallenix.android.business.tiku.common.logic.CourseManager;
import com.vallenix.android.business.tiku.common.model.CourseWithConfig;
import com.vallenix.android.module.zhaojiao.ZjMoreTestSupport;
import com.vallenix.android.module.zhaojiao.zjmkds.mkds.ZjEnrollActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.concurrent.Executors;

import unnamed.AccountHolder;
import unnamed.CourseSetHolder;
import unnamed.CurrentCourseSetHolder;

@RunWith(RobolectricTestRunner.class)
public class ZjEnrollActivityTest {
    @Rule
    public final ZjMoreTestSupport.SignedIn signedIn = new ZjMoreTestSupport.SignedIn();

    @Test
    public void teacherExamListIsForTheFirstCourseOfTheTarget() throws Exception {
        // Runs load() on a separate thread and blocks on get() until it completes, so the holders
        // are filled before their ids are read below. A failure inside load() surfaces as an
        // ExecutionException.
        Executors.newSingleThreadExecutor().submit(() -> {
            CurrentCourseSetHolder.getInstance().load();
            return null;
        }).get();
        CourseWithConfig first = new Gson().fromJson("{\"id\":11,\"prefix\":\"jszp\"}", CourseWithConfig.class);
        // Saves a single course, prefix "jszp" with id 11, under the current course set and quiz
        // id, making it the first course of the target.
        CourseManager.getInstance().saveCourses(CourseSetHolder.getInstance().getCourseSetId(),
                AccountHolder.getInstance().getQuizId(), Collections.singletonList(first));
        ZjEnrollActivity enroll = Robolectric.buildActivity(ZjEnrollActivity.class,
                new Intent().putExtra("tiCourse", "xingce")).setup().get();
        // The signed-in user's target is exam direction 1 (teacher recruitment).
        assertEquals("jszp", enroll.tiCourse);
        ListView list = enroll.findViewById(com.vallenix.android.zhaojiao.R.id.mkds_list);
        // Waits for more than two rows and then asserts exactly three, so the wait does not pass
        // on a partial list.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
        assertEquals(3, list.getAdapter().getCount());
    }
}
