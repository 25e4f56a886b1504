/*
 * Covers the paper lists: a course's papers, the papers under a label, and a sprint's papers. Each
 * list is opened from a bare activity through ActivityNavigator, against a fresh Backend with a
 * signed-in tourist. Lists load asynchronously, so awaitRows polls the window's view tree, using
 * shownList, until the first shown, non-empty ListView has the expected row count. Each test then
 * taps a row and inspects the next started intent. A paper opens QuestionActivity with a form
 * naming its id, a label opens LabelPapersActivity, and a sprint paper's form carries both the
 * sprint type and the paper id.
 */
package com.vallenix.android.uni.activity.paper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.module.account.login.tourist.TouristInfo;
import com.vallenix.android.uni.activity.question.QuestionActivity;
import com.vallenix.android.uni.data.protal.SprintMenuItem;
import com.vallenix.android.uni.data.paper.Paper;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Executors;

import unnamed.ActivityNavigator;
import unnamed.GsonProvider;
import unnamed.TouristApi;
import unnamed.UserPrefs;
import unnamed.UserSession;

@RunWith(RobolectricTestRunner.class)
public class PapersTest {
    private Backend backend;
    private Activity home;

    @Before
    public void signIn() throws Exception {
        backend = new Backend();
        backend.start();
        Executors.newSingleThreadExecutor().submit(() -> {
            TouristInfo tourist = TouristApi.getInstance().login("test").c();
            UserSession.getInstance().saveTourist(tourist.getUserId(), tourist.getTouristToken());
            return null;
        }).get();
        home = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void signOut() throws Exception {
        UserSession.getInstance().setUser(null);
        UserPrefs.getInstance().refresh();
        backend.shutdown();
    }

    @Test
    public void aRecommendedPaperOpensAsANewPaperExercise() throws Exception {
        ActivityNavigator.startCourseActivity(home, PapersActivity.class, 201);
        PapersActivity papers = Robolectric.buildActivity(PapersActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Three rows are awaited for the three seed papers; row 1 is the second of them.
        ListView list = awaitRows(papers.getWindow().getDecorView(), 3);
        // The course's three seed papers, none begun.
        assertEquals("2022年小学语文真题", ((Paper) list.getItemAtPosition(1)).getName());
        shadowOf(list).performItemClick(1);
        Intent next = shadowOf(papers).getNextStartedActivity();
        assertEquals(QuestionActivity.class.getName(), next.getComponent().getClassName());
        // The form extra is the assertion message, and it must name paper 902, the row tapped.
        assertTrue(next.getStringExtra("exercise.form"), next.getStringExtra("exercise.form").contains("\"paperId\":902"));
    }

    @Test
    public void aLabelListsItsPapers() throws Exception {
        ActivityNavigator.startCourseActivity(home, PapersActivity.class, 201);
        PapersActivity papers = Robolectric.buildActivity(PapersActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ((ViewPager) papers.findViewById(R.id.pager)).setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        android.view.View labelsPage = null;
        // Each attached fragment is checked in turn. The last PaperLabelsFragment found supplies
        // the page, and other fragments leave the value unchanged.
        for (androidx.fragment.app.Fragment page : papers.getSupportFragmentManager().getFragments()) {
            labelsPage = page instanceof PaperLabelsFragment ? page.getView() : labelsPage;
        }
        // The labels list has two rows. The label in row 1 must list exactly one paper, the one
        // asserted below.
        ListView labels = awaitRows(labelsPage, 2);
        shadowOf(labels).performItemClick(1);
        Intent next = shadowOf(papers).getNextStartedActivity();
        LabelPapersActivity label = Robolectric.buildActivity(LabelPapersActivity.class, next).setup().get();
        ListView list = awaitRows(label.getWindow().getDecorView(), 1);
        assertEquals("2023年小学语文真题", ((Paper) list.getItemAtPosition(0)).getName());
    }

    @Test
    public void aSprintListsItsPapersAndStartsOne() throws Exception {
        // The function menu's sprint entry as the backend's menu gives it.
        SprintMenuItem item = GsonProvider.parse("{\"id\":1,\"menuId\":10,\"name\":\"考前密卷\",\"type\":1,\"free\":true,\"open\":true}",
                SprintMenuItem.class);
        ActivityNavigator.toSprintPaper(home, 201, item);
        NewSprintPapersActivity papers = Robolectric.buildActivity(NewSprintPapersActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ListView list = awaitRows(papers.getWindow().getDecorView(), 2);
        // The sprint's papers in its own order.
        assertEquals("2023年小学语文真题", ((Paper) list.getItemAtPosition(0)).getName());
        shadowOf(list).performItemClick(0);
        Intent next = shadowOf(papers).getNextStartedActivity();
        // The regex accepts the sprint type and paper 903 in either order within the form's JSON.
        assertTrue(next.getStringExtra("exercise.form"), next.getStringExtra("exercise.form").matches(".*\"type\":\"sprint\".*\"paperId\":903.*|.*\"paperId\":903.*\"type\":\"sprint\".*"));
    }

    /**
     * Waits for the first list with rows under the root to have the number of rows.
     */
    private static ListView awaitRows(android.view.View root, int rows) throws InterruptedException {
        ListView shown = null;
        // Stops early once a shown list has exactly the expected count. After 100 passes, the
        // assertion below fails.
        for (int i = 0; i < 100 && (shown == null || shown.getCount() != rows); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            // The search is redone each pass because the visible list can change as fragments
            // load.
            shown = shownList(root);
        }
        assertEquals(rows, shown.getCount());
        return shown;
    }

    private static ListView shownList(android.view.View view) {
        // Only a list that is shown and already has rows counts, so empty or hidden lists, such as
        // those on other pager pages, are passed over.
        if (view instanceof ListView && view.isShown() && ((ListView) view).getCount() > 0) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            // Searches depth-first in child order and returns the first match.
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView found = shownList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
