package com.vallenix.android.uni.activity.list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.vallenix.android.module.home.tiku.TikuHomeFragment;
import com.vallenix.android.uni.UniApplication;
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

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void theExerciseTabsSearchFindsAKeywordInTheCoursesTheHomeLoaded() throws Exception {
        Backend backend = HomeActivityTest.signIn();
        try {
            UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
            HomeActivity home = HomeActivityTest.open();
            TikuHomeFragment exercise = (TikuHomeFragment) home.getSupportFragmentManager().findFragmentByTag("exercise");
            HomeActivityTest.waitFor(() -> exercise.viewPager.getAdapter() != null && CourseManager.getInstance().getCourse() != null);
            exercise.viewSearch.performClick();
            Intent opened = shadowOf(home).getNextStartedActivity();
            SearchActivity search = Robolectric.buildActivity(SearchActivity.class, opened).setup().get();
            TextView action = search.findViewById(R.id.btn_action);
            assertEquals(search.getString(R.string.cancel), action.getText().toString());
            // The first choice is all the set's courses; the second is its first course.
            ViewGroup choices = (ViewGroup) ((ViewGroup) search.findViewById(R.id.container_course)).getChildAt(0);
            assertEquals(5, choices.getChildCount());

            EditText input = search.findViewById(R.id.text_input);
            input.setText("语病");
            assertEquals(search.getString(R.string.search), action.getText().toString());
            input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            SearchFragment page = (SearchFragment) search.pagerAdapter.getFragment(search.viewPager, 0);
            ListView results = page.getView().findViewById(R.id.list_view);
            HomeActivityTest.waitFor(() -> found(results) == 3);
            assertEquals(3, found(results));
        } finally {
            HomeActivityTest.signOut(backend);
        }
    }

    private static int found(ListView results) {
        return results.getAdapter() == null ? 0
                : results.getAdapter().getCount() - results.getHeaderViewsCount() - results.getFooterViewsCount();
    }
}
