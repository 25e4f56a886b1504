/*
 * Fills a ChallengeFragment's list, empty-state and refresh-layout fields from ids found in the
 * given root view, and clears them again on unbind.
 */
package com.vallenix.android.zjchallenge.user;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.zjchallenge.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import unnamed.ViewUtils;

public class ChallengeFragment_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run.
     */
    private ChallengeFragment target;

    @UiThread
    public ChallengeFragment_ViewBinding(ChallengeFragment target, View source) {
        this.target = target;

        target.viewTaskList = ViewUtils.findRequiredViewAsType(source, R.id.viewTaskList, "field 'viewTaskList'", RecyclerView.class);
        target.viewNodataContainer = ViewUtils.findRequiredView(source, R.id.viewNodataContainer, "field 'viewNodataContainer'");
        target.viewSmartRefresh = ViewUtils.findRequiredViewAsType(source, R.id.viewSmartRefresh, "field 'viewSmartRefresh'", SmartRefreshLayout.class);
    }

    // Clears the bound view fields so the discarded view hierarchy can be released.
    @Override
    public void unbind() {
        ChallengeFragment target = this.target;
        // A repeated unbind returns without effect instead of throwing, because target is already
        // null.
        if (target == null) {
            return;
        }
        this.target = null;

        target.viewTaskList = null;
        target.viewNodataContainer = null;
        target.viewSmartRefresh = null;
    }

}
