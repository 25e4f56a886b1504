/*
 * Robolectric tests that open two exam-paper screens through route paths and check what they load.
 * The first builds the part list with an ActivityController and waits for its two rows. It lays
 * the list out by hand, taps the first row, then cycles the activity's lifecycle until the
 * reloaded list shows that part with status 1. The second swaps CourseManager's course array for a
 * single course so that the route's prefix resolves to course 201, and puts the loaded array back
 * afterwards.
 */
package com.vallenix.android.module.zhaojiao.zjti;

import static com.vallenix.android.module.zhaojiao.ZjMoreTestSupport.route;
import static com.vallenix.android.module.zhaojiao.ZjMoreTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.vallenix.android.module.zhaojiao.ZjMoreTestSupport;
import com.vallenix.android.module.zhaojiao.zjti.ui.paperall.PaperAllActivity;
import com.vallenix.android.module.zhaojiao.zjti.ui.papertype.PaperTypeListActivity;
import com.vallenix.android.uni.data.course.CourseWithConfig;
import com.vallenix.android.uni.logic.CourseManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PaperScreensTest {

    @Rule
    public final ZjMoreTestSupport.SignedIn signedIn = new ZjMoreTestSupport.SignedIn();

    @Test
    public void startingAPartMakesItsExerciseWhichThePartThenContinues() throws Exception {
        Intent intent = route("/zjti/papertypelist?id=901&tiCourse=jszp&type=2");
        assertEquals(PaperTypeListActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<PaperTypeListActivity> controller = Robolectric.buildActivity(PaperTypeListActivity.class, intent).setup();
        PaperTypeListActivity list = controller.get();
        // The adapter fills after setup returns, so the view checks below wait until it holds
        // exactly two parts.
        waitFor(() -> list.adapter.getItemCount() == 2);
        assertEquals("客观题", list.binding.viewTitle.getText().toString());
        assertEquals(View.GONE, list.binding.noDataContainer.getRoot().getVisibility());
        // The list is measured at an exact width of 480 and, with spec 0, an unspecified height,
        // then laid out 1600 tall, so that its first row exists as a child view to read and click.
        list.binding.viewContent.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
        list.binding.viewContent.layout(0, 0, 480, 1600);
        View first = list.binding.viewContent.getChildAt(0);
        assertEquals("开始练习", ((TextView) first.findViewById(R.id.zjti_type_action)).getText().toString());

        first.performClick();
        // Coming back to the list loads it again: the part now has its exercise to go on with.
        int[] polls = {0};
        waitFor(() -> {
            // Only every fifth poll (counter values 4, 9, 14, …) runs the controller through
            // pause, stop, restart, start and resume to make the screen load its list again; the
            // other polls only check the status.
            if (polls[0]++ % 5 == 4) {
                controller.pause().stop().restart().start().resume();
            }
            return list.adapter.items.get(0).status == 1;
        });
        // After the reload the first part carries exercise 9101, and the second part, never
        // tapped, still has status 0.
        assertEquals(9101, list.adapter.items.get(0).lastUnCommitId);
        assertEquals(0, list.adapter.items.get(1).status);
    }

    @Test
    public void allPapersListsTheLabelsOfTheRoutesCourse() throws Exception {
        // The singleton's array is kept so the finally block can restore it for other tests.
        CourseWithConfig[] loaded = CourseManager.getInstance().courses;
        // The single course, parsed from JSON with id 201 and prefix jszpxxyw, is the one the
        // route's first path segment names.
        CourseManager.getInstance().courses = new CourseWithConfig[]{
                new com.google.gson.Gson().fromJson("{\"id\":201,\"prefix\":\"jszpxxyw\"}", CourseWithConfig.class)};
        try {
            openAllPapers();
        } finally {
            CourseManager.getInstance().courses = loaded;
        }
    }

    private void openAllPapers() throws Exception {
        Intent intent = route("/jszpxxyw/zjti/paperall");
        assertEquals(PaperAllActivity.class.getName(), intent.getComponent().getClassName());
        PaperAllActivity all = Robolectric.buildActivity(PaperAllActivity.class, intent).setup().get();
        // The labels fragment takes its course from the route's prefix: jszpxxyw matches the one
        // stubbed course, so the id is 201.
        assertEquals(201, all.labelsFragment.getCourseId());
        ListView labels = all.labelsFragment.getView().findViewById(com.vallenix.android.zhaojiao.R.id.list_view);
        // The adapter can still be null right after setup, so the null check comes before the
        // count.
        waitFor(() -> labels.getAdapter() != null && labels.getAdapter().getCount() == 2);
        assertEquals(2, labels.getAdapter().getCount());
    }
}
