/*
 * Looks up eight views from the inflated root and assigns them to the activity's public fields;
 * unbind clears them again. Each field is set only here and nulled only in unbind.
 */
package com.vallenix.android.module.zhaojiao.zjinterviewqa.brower;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.gwy.question.R;
import com.vallenix.android.question.common.view.QuestionIndexView;

import unnamed.ViewUtils;

public class BaseBrowseActivity_ViewBinding implements Unbinder {
    public BaseBrowseActivity target;

    /**
     * findView returns a plain View, while findViewOfType also checks the view's class. The quoted
     * field name is the description these helpers receive for their error reporting.
     */
    @UiThread
    public BaseBrowseActivity_ViewBinding(BaseBrowseActivity baseBrowseActivity, View view) {
        this.target = baseBrowseActivity;
        baseBrowseActivity.titleBar = ViewUtils.findView(view, R.id.solution_bar, "field 'titleBar'");
        baseBrowseActivity.barDownloadView = ViewUtils.findView(view, R.id.question_bar_download, "field 'barDownloadView'");
        baseBrowseActivity.barScratchView = ViewUtils.findView(view, R.id.question_bar_scratch, "field 'barScratchView'");
        baseBrowseActivity.progressView = ViewUtils.findView(view, R.id.question_bar_progress, "field 'progressView'");
        baseBrowseActivity.favoriteView = ViewUtils.findViewOfType(view, R.id.question_bar_favorite, "field 'favoriteView'", ImageView.class);
        baseBrowseActivity.moreView = ViewUtils.findView(view, R.id.question_bar_more, "field 'moreView'");
        baseBrowseActivity.viewPager = ViewUtils.findViewOfType(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        baseBrowseActivity.questionIndex = ViewUtils.findViewOfType(view, com.vallenix.android.question.common.R.id.question_index, "field 'questionIndex'", QuestionIndexView.class);
    }

    /**
     * Clears target first, so a second call finds it null and throws IllegalStateException.
     */
    @Override
    public void unbind() {
        BaseBrowseActivity baseBrowseActivity = this.target;
        if (baseBrowseActivity != null) {
            this.target = null;
            baseBrowseActivity.titleBar = null;
            baseBrowseActivity.barDownloadView = null;
            baseBrowseActivity.barScratchView = null;
            baseBrowseActivity.progressView = null;
            baseBrowseActivity.favoriteView = null;
            baseBrowseActivity.moreView = null;
            baseBrowseActivity.viewPager = null;
            baseBrowseActivity.questionIndex = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
