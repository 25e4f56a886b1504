/*
 * Exercises the question search screen on top of the full home screen, using HomeActivityTest's
 * sign-in, open, wait and sign-out helpers. The first test opens search from the exercise tab and
 * checks the course choices. It checks that the action button switches from cancel to search once
 * text is typed, then submits a keyword with Enter and waits for three results on the first page.
 * The second test changes the exam type twice through the profile screens. Each time, the search
 * opened afterwards must offer the courses CourseManager now holds. There is a leading 全部 entry in
 * the two-course case but not in the single-course one.
 */
package com.vallenix.android.uni.activity.list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.vallenix.android.module.home.tiku.TikuHomeFragment;
import com.vallenix.android.uni.UniApplication;
import com.vallenix.android.uni.activity.profile.CourseSetSelectActivity;
import com.vallenix.android.uni.activity.profile.ProfileActivity;
import com.vallenix.android.uni.activity.profile.QuizSelectActivity;
import com.vallenix.android.uni.data.course.Course;
import com.vallenix.android.uni.fragment.list.SearchFragment;
import com.vallenix.android.uni.logic.CourseManager;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.backend.Backend;
import com.vallenix.truman.activity.HomeActivity;
import com.vallenix.truman.activity.HomeActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void theExerciseTabsSearchFindsAKeywordInTheCoursesTheHomeLoaded() throws Exception {
        Backend backend = HomeActivityTest.signIn();
        try {
            // The application setup that follows privacy consent is run by hand before the home
            // opens.
            UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
            HomeActivity home = HomeActivityTest.open();
            TikuHomeFragment exercise = (TikuHomeFragment) home.getSupportFragmentManager().findFragmentByTag("exercise");
            // Waits for both the tab's pager and CourseManager's current course, since the
            // search's course choices come from what the home loaded.
            HomeActivityTest.waitFor(() -> exercise.viewPager.getAdapter() != null && CourseManager.getInstance().getCourse() != null);
            exercise.viewSearch.performClick();
            Intent opened = shadowOf(home).getNextStartedActivity();
            SearchActivity search = Robolectric.buildActivity(SearchActivity.class, opened).setup().get();
            TextView action = search.findViewById(R.id.btn_action);
            // With no text typed, the action button reads cancel. Typing switches it to search, as
            // asserted after setText.
            assertEquals(search.getString(R.string.cancel), action.getText().toString());
            // The first choice is all the set's courses; the second is its first course.
            ViewGroup choices = (ViewGroup) ((ViewGroup) search.findViewById(R.id.container_course)).getChildAt(0);
            assertEquals(5, choices.getChildCount());

            EditText input = search.findViewById(R.id.text_input);
            input.setText("语病");
            assertEquals(search.getString(R.string.search), action.getText().toString());
            // The search is submitted by an Enter key-up event dispatched to the input, not by the
            // action button.
            input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            // The results page is fetched from the activity's pager adapter at position 0, the
            // all-courses choice.
            SearchFragment page = (SearchFragment) search.pagerAdapter.getFragment(search.viewPager, 0);
            ListView results = page.getView().findViewById(R.id.list_view);
            // found leaves out header and footer rows, so only results are counted. The assertion
            // after the wait fails if three is never reached.
            HomeActivityTest.waitFor(() -> found(results) == 3);
            assertEquals(3, found(results));
        } finally {
            HomeActivityTest.signOut(backend);
        }
    }

    @Test
    public void theSearchOffersTheCoursesOfTheExamTypeChosenLast() throws Exception {
        Backend backend = HomeActivityTest.signIn();
        try {
            UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
            HomeActivity home = HomeActivityTest.open();
            HomeActivityTest.waitFor(() -> CourseManager.getInstance().getCourse() != null);
            // 我 → 个人中心 → 考试类型 → 教师资格证 (a single-quiz set) → 完成; then 搜索题目.
            HomeActivityTest.select(home, "profile").getView().findViewById(R.id.profile_settings).performClick();
            ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
            profile.findViewById(R.id.cell_select_course_set).performClick();
            // Position 1 of the course set list is the single-quiz set, so no quiz screen follows
            // and the profile's result is the set alone.
            choose(profile, CourseSetSelectActivity.class, R.id.list_view, 1);
            // Names are joined with commas, so this waits until CourseManager holds exactly that
            // one course.
            HomeActivityTest.waitFor(() -> "综合素质".equals(names(CourseManager.getInstance().courses)));
            assertEquals("综合素质", offered(profile));
            // 教师招聘 again, then its quiz choice: 教师招聘·中学语文 → 完成.
            profile.findViewById(R.id.cell_select_course_set).performClick();
            // Position 0 leads to a quiz selection screen. choose returns that screen so the
            // second choose can open QuizSelectActivity from its started intent and check row 2.
            choose(choose(profile, CourseSetSelectActivity.class, R.id.list_view, 0), QuizSelectActivity.class, R.id.quiz_select_list, 2);
            HomeActivityTest.waitFor(() -> "中学语文,教育综合知识".equals(names(CourseManager.getInstance().courses)));
            // The two-course set gets a leading 全部 entry in the search choices, unlike the
            // single-course set above.
            assertEquals("全部,中学语文,教育综合知识", offered(profile));
        } finally {
            HomeActivityTest.signOut(backend);
        }
    }

    /** Opens the choice the screen asked for, checks the row at position of its list and taps 完成. */
    private static <T extends Activity> T choose(Activity from, Class<T> screen, int list, int position) throws InterruptedException {
        // The screen is built from the intent started for a result, since the opener waits for the
        // choice to come back.
        T choice = Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivityForResult().intent).setup().get();
        ListView rows = choice.findViewById(list);
        // Waits until the list has a row at the wanted position; clicking earlier would hit a row
        // that is not there.
        HomeActivityTest.waitFor(() -> rows.getCount() > position);
        // The item is clicked on the ListView itself with a null view and id 0, then checked_right
        // confirms the choice.
        rows.performItemClick(null, position, 0);
        choice.findViewById(R.id.checked_right).performClick();
        return choice;
    }

    /** The names of the courses 个人中心's 搜索题目 offers. */
    private static String offered(Activity profile) {
        // Each call opens a fresh SearchActivity from the profile's search cell, so it reflects
        // the course set chosen at that moment.
        profile.findViewById(R.id.cell_search).performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        return Arrays.stream(SearchActivity.getCourseItems(search)).map(item -> item.name).collect(Collectors.joining(","));
    }

    private static String names(Course[] courses) {
        // A null array gives an empty string, so waitFor can poll before CourseManager has any
        // courses.
        return courses == null ? "" : Arrays.stream(courses).map(Course::getName).collect(Collectors.joining(","));
    }

    private static int found(ListView results) {
        // With no adapter yet, the count is 0. Otherwise header and footer views, which a
        // ListView's adapter count includes, are subtracted.
        return results.getAdapter() == null ? 0
                : results.getAdapter().getCount() - results.getHeaderViewsCount() - results.getFooterViewsCount();
    }
}
