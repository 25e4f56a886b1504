/*
 * Hosts a subclass's guide pages in a ViewPager. onCreate calls createFragments once and hands the
 * resulting array to a FragmentPagerAdapter, which serves each page by its index and reports the
 * array's length as the page count. Subclasses supply the pages, and may override getNextClass,
 * which returns QuestionActivity unless overridden.
 */
package com.vallenix.android.uni.activity.guide;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.uni.activity.base.BaseCourseActivity;
import com.vallenix.android.uni.activity.question.QuestionActivity;
import com.vallenix.android.uni.fragment.base.BaseFragment;
import com.vallenix.android.zhaojiao.R;

/**
 * A guide shown before a kind of practice: its pages (createFragments) in a pager; the practice
 * opens on getNextClass.
 */
public abstract class BaseGuideActivity extends BaseCourseActivity {

    protected abstract BaseFragment[] createFragments();

    /**
     * The screen the practice opens on.
     */
    protected Class<? extends Activity> getNextClass() {
        return QuestionActivity.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.guide_activity_base;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter keeps this one array for the life of the screen, so page order and count
        // follow it, and an empty array gives a pager with no pages.
        final BaseFragment[] pages = createFragments();
        ((ViewPager) findViewById(R.id.pager)).setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // The pager asks only for positions below getCount(), so the index stays inside
                // the array.
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
    }
}
