package com.vallenix.android.uni.activity.list;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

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
public class SearchActivityTest {

    @Test
    public void aKeywordIsSearchedInTheChosenCourse() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            Executors.newSingleThreadExecutor().submit(() -> {
                TouristApi.getInstance().login("test").c();
                CourseLogic.getInstance().fetchCourses(0);
                CourseManager.getInstance().loadCourses();
                return null;
            }).get();
            SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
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
            for (int i = 0; i < 100 && found(results) < 3; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(3, found(results));
        } finally {
            backend.shutdown();
        }
    }

    private static int found(ListView results) {
        return results.getAdapter() == null ? 0
                : results.getAdapter().getCount() - results.getHeaderViewsCount() - results.getFooterViewsCount();
    }
}
