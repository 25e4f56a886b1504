/*
 * Searches course 201's questions through SearchFragment in a bare host activity against a local
 * backend. A keyword with matches fills the adapter with three questions. A row click then starts
 * the solution screen with the chosen result serialised as JSON in an extra. A keyword with no
 * matches adds a tip view naming the keyword and leaves the adapter with no data.
 */
package com.vallenix.android.uni.fragment.list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import unnamed.CourseInfo;
import unnamed.TouristApi;

@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {
    /** Stands in for the search screen (uni/activity/list/SearchActivity, not in the build). */
    public static class Host extends FbActivity {
    }

    /**
     * Polls at most 100 rounds of 50 ms, idling the main looper each round, and returns silently
     * on timeout.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void findsTheCourseQuestionsAndOpensTheSolution() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            // The tourist login completes before the fragment is built, so its search requests run
            // with a session.
            java.util.concurrent.Executors.newSingleThreadExecutor().submit(() -> TouristApi.getInstance().login("test").c()).get();
            Host host = Robolectric.buildActivity(Host.class).setup().get();
            // Only the id is set on the CourseInfo, and that is what ties the search to course
            // 201.
            CourseInfo course = new CourseInfo();
            course.id = 201;
            SearchFragment fragment = SearchFragment.newInstance(course);
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

            fragment.search("语病", false);
            waitUntil(() -> fragment.adapter.getCount() == 3);
            assertEquals(3, fragment.adapter.getCount());
            assertEquals("下列句子中，没有语病的一项是", fragment.adapter.getItems().get(0).getContent());
            // The click is performed on the ListView itself at position 0 with a null view, which
            // reaches the fragment's item click listener.
            fragment.listView.performItemClick(null, 0, 0);
            Intent opened = shadowOf(host).getNextStartedActivity();
            assertEquals("com.vallenix.android.uni.activity.question.SearchSolutionActivity", opened.getComponent().getClassName());
            // The extra holds JSON text, so the first result is found by its questionId field.
            assertEquals(true, opened.getStringExtra("search_result").contains("\"questionId\":30301"));

            // Nothing found: the tip names the keyword.
            fragment.search("光合作用", false);
            android.view.ViewGroup root = (android.view.ViewGroup) fragment.getView();
            // The tip is added to the fragment's root as a second child, so the test waits for the
            // child count to reach two.
            waitUntil(() -> root.getChildCount() == 2);
            android.view.ViewGroup tip = (android.view.ViewGroup) root.getChildAt(1);
            assertEquals("抱歉，未找到“光合作用”相关的题目", ((TextView) tip.getChildAt(0)).getText().toString());
            // The three earlier results are gone after the empty search.
            assertEquals(0, fragment.adapter.getDataCount());
        } finally {
            backend.shutdown();
        }
    }
}
