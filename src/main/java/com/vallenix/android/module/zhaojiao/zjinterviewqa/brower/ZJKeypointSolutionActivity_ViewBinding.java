/*
 * Binds the views of a ZJKeypointSolutionActivity in the ButterKnife manner. The constructor looks
 * each view up by id in the source view and assigns it to a field of the activity. unbind clears
 * those references, and it can be called only once.
 */
package com.vallenix.android.module.zhaojiao.zjinterviewqa.brower;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.gwy.question.R;

import unnamed.ViewFinder;

public class ZJKeypointSolutionActivity_ViewBinding implements Unbinder {
    private ZJKeypointSolutionActivity target;

    /**
     * The string given with each lookup names the target field, for the lookup's error reporting.
     */
    public ZJKeypointSolutionActivity_ViewBinding(ZJKeypointSolutionActivity target, View source) {
        this.target = target;

        target.titleBar = ViewFinder.findView(source, R.id.solution_bar, "field 'titleBar'");
        target.barDownloadView = ViewFinder.findView(source, R.id.question_bar_download, "field 'barDownloadView'");
        target.progressView = ViewFinder.findView(source, R.id.question_bar_progress, "field 'progressView'");
        // findViewAsType also casts the found view to the given class. findView is used where no
        // specific type is needed.
        target.favoriteView = ViewFinder.findViewAsType(source, R.id.question_bar_favorite, "field 'favoriteView'", ImageView.class);
        target.moreView = ViewFinder.findView(source, R.id.question_bar_more, "field 'moreView'");
        target.viewPager = ViewFinder.findViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.barScratchView = ViewFinder.findView(source, R.id.question_bar_scratch, "field 'barScratchView'");
        // This id comes from the common question module's resources, not from this module's R.
        target.questionIndex = ViewFinder.findViewAsType(source, com.vallenix.android.question.common.R.id.question_index, "field 'questionIndex'", com.vallenix.android.question.common.view.QuestionIndexView.class);
    }

    @Override
    public void unbind() {
        ZJKeypointSolutionActivity target = this.target;
        // A second unbind fails fast, because the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the bound views after unbinding.
        target.titleBar = null;
        target.barDownloadView = null;
        target.progressView = null;
        target.favoriteView = null;
        target.moreView = null;
        target.viewPager = null;
    }
}
