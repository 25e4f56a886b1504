/*
 * Checks that an exercise report opened with a course and exercise id shows a two-row keypoint
 * tree whose second row holds the written part's score, total and time. It then checks that
 * expanding that row adds its two chapters. The signed-in rule supplies the session, and the test
 * waits for the activity's report before reading the tree.
 */
package com.vallenix.android.module.zhaojiao.zjmkds.mkjxk;

import static com.vallenix.android.module.zhaojiao.ZjMoreTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;

import com.vallenix.android.business.question.data.report.ExerciseKeypointReport;
import com.vallenix.android.module.zhaojiao.ZjMoreTestSupport;
import com.vallenix.android.treeview.TreeViewList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.KeypointTreeAdapter;

@RunWith(RobolectricTestRunner.class)
public class ZJReportActivityTest {

    /**
     * Signs a user in before the test, so the report request has an account to answer for.
     */
    @Rule
    public final ZjMoreTestSupport.SignedIn signedIn = new ZjMoreTestSupport.SignedIn();

    @Test
    public void reportShowsKeypointsAndGroupsTheWrittenQuestionsByChapter() throws Exception {
        // Both extras are read by the activity to pick which exercise's report to load.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZJReportActivity.class)
                .putExtra("tiCourse", "jszp").putExtra("exerciseId", 9101L);
        ZJReportActivity activity = Robolectric.buildActivity(ZJReportActivity.class, intent).setup().get();
        // The report arrives asynchronously; until it is set, the adapter behind the tree is not
        // yet filled.
        waitFor(() -> activity.report != null);
        ViewGroup container = activity.findViewById(com.vallenix.android.gwy.question.R.id.report_container);
        TreeViewList tree = container.findViewById(com.vallenix.android.gwy.question.R.id.keypoint_view);
        KeypointTreeAdapter adapter = (KeypointTreeAdapter) tree.getAdapter();
        // Only the two top-level rows are visible while every node is collapsed.
        assertEquals(2, adapter.getCount());
        // Row 1 is the written part, so its node is an exercise keypoint report carrying score,
        // total and time.
        ExerciseKeypointReport written = (ExerciseKeypointReport) adapter.getNode(1);
        assertEquals(33.0, written.getScore(), 0);
        assertEquals(50.0, written.getTotalScore(), 0);
        assertEquals(1500, written.getTime());

        // Expanding the node inserts its children right after it: 2 rows plus 2 children makes 4,
        // and the last chapter lands at index 3.
        adapter.toggleNode(written);
        assertEquals(4, adapter.getCount());
        assertEquals("2教学设计)", adapter.getNode(3).getName());
    }
}
