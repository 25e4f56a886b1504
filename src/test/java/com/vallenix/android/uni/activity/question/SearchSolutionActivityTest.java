/*
 * Runs a search for a question and checks that tapping a result opens a solution screen showing
 * that question. It starts an in-process backend and, on a worker thread, logs a tourist in and
 * fetches and loads the courses. It then types the query into the search screen, submits it with
 * Enter, waits for the search fragment's list to fill, taps the first real row and builds the
 * solution activity from the intent the tap recorded. Both waits sleep and idle the main looper in
 * turns, because the list and the page fill in later.
 */
package com.vallenix.android.uni.activity.question;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.uni.activity.list.SearchActivity;
import com.vallenix.android.uni.data.list.SearchResult;
import com.vallenix.android.uni.fragment.list.SearchFragment;
import com.vallenix.android.uni.logic.CourseManager;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Executors;

import unnamed.CourseLogic;
import unnamed.TouristApi;

@RunWith(RobolectricTestRunner.class)
public class SearchSolutionActivityTest {

    @Test
    public void aTappedSearchResultOpensOnItsQuestion() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            // The login and course loading run on a separate single-thread executor, and get()
            // blocks until they finish, so courses are loaded before the search screen is built. A
            // failure inside them is rethrown here as an ExecutionException.
            Executors.newSingleThreadExecutor().submit(() -> {
                TouristApi.getInstance().login("test").c();
                CourseLogic.getInstance().fetchCourses(0);
                CourseManager.getInstance().loadCourses();
                return null;
            }).get();
            SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
            EditText input = search.findViewById(R.id.text_input);
            input.setText("语病");
            // Only an ACTION_UP Enter event is sent, so the search runs only if the input reacts
            // to the key being released.
            input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            ListView results = null;
            // The first SearchFragment found supplies the list. If none exists, results stays null
            // and the wait below throws.
            for (Fragment fragment : search.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof SearchFragment && results == null) {
                    results = fragment.getView().findViewById(R.id.list_view);
                }
            }
            // The loop stops once the adapter holds more rows than its headers plus footers, that
            // is, at least one real result. It gives up after 100 rounds of 50 ms (about 5 s), and
            // then the lines after it fail.
            for (int i = 0; i < 100 && (results.getAdapter() == null
                    || results.getAdapter().getCount() == results.getHeaderViewsCount() + results.getFooterViewsCount()); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            // Adapter positions count header views first, so the first real result is at the
            // header count; with one header it is position 1.
            int first = results.getHeaderViewsCount();
            SearchResult tapped = (SearchResult) results.getAdapter().getItem(first);
            results.performItemClick(null, first, 0);

            // The tap only records the started intent and does not launch the activity, so the
            // solution screen is built from that intent here.
            Intent intent = shadowOf(search).getNextStartedActivity();
            SearchSolutionActivity solution = Robolectric.buildActivity(SearchSolutionActivity.class, intent).setup().get();
            ViewPager pager = solution.findViewById(R.id.view_pager);
            TextView content = null;
            // content stays null until the pager has a child page, and the loop runs until that
            // page's text is non-empty or 100 rounds pass.
            for (int i = 0; i < 100 && (content == null || content.getText().length() == 0); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
                content = pager.getChildCount() == 0 ? null : pager.getChildAt(0).findViewById(R.id.text_content);
            }
            // Not a material question: one page, the tapped one.
            assertEquals(1, pager.getAdapter().getCount());
            assertEquals(tapped.getContent(), content.getText().toString());
        } finally {
            // The backend is shut down even when an assertion fails, so the next test can start
            // its own.
            backend.shutdown();
        }
    }
}
