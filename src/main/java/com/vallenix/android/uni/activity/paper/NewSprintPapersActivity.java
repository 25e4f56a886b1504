/*
 * Shows the papers of one sprint menu entry in a ViewPager. The entry is parsed from the "sprint"
 * intent extra, gives the title, and is exposed through a static accessor to code that holds the
 * activity.
 */
package com.vallenix.android.uni.activity.paper;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.activity.base.BaseCourseActivity;
import com.vallenix.android.uni.data.protal.SprintMenuItem;
import com.vallenix.android.uni.ui.bar.BackBar;
import com.vallenix.android.zhaojiao.R;

import unnamed.AppUtils;
import unnamed.DataParseException;
import unnamed.GsonProvider;
import unnamed.SprintPagerAdapter;

public class NewSprintPapersActivity extends BaseCourseActivity {

    @ViewId(R.id.title_bar)
    private BackBar titleBar;

    @ViewId(R.id.pager)
    private ViewPager viewPager;

    private SprintMenuItem sprintItem;

    @Override
    protected final int getLayoutId() {
        return R.layout.paper_activity_sprint_papers;
    }

    public static SprintMenuItem getSprintItem(NewSprintPapersActivity activity) {
        return activity.sprintItem;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // If parsing fails, the error is reported and the activity finishes and returns early,
            // so the title and pager are never set up without an item.
            sprintItem = GsonProvider.parseChecked(
                    getIntent().getStringExtra("sprint"), SprintMenuItem.class);
        } catch (DataParseException e) {
            AppUtils.handleError(this, e);
            finish();
            return;
        }
        titleBar.setTitle(sprintItem.getName());
        // sprintItem is already set when the pager adapter is created.
        viewPager.setAdapter(new SprintPagerAdapter(this));

    }

}
