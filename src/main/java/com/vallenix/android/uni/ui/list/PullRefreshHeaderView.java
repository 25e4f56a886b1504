/*
 * Text-only header for a PtrFrameLayout pull-to-refresh container. The frame calls the
 * PtrUIHandler methods as the pull goes on, and each sets one prompt string: pull on reset and
 * prepare, refreshing on begin, done on complete.
 */
package com.vallenix.android.uni.ui.list;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.vallenix.android.zhaojiao.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * The header of a pull-to-refresh list: tells to pull, to release, and that it is refreshing.
 */
public class PullRefreshHeaderView extends TextView implements PtrUIHandler {

    public PullRefreshHeaderView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // 16 dp of top and bottom padding in pixels, rounded, e.g. 32 at density 2.
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setText(R.string.pull_refresh_pull);
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        setText(R.string.pull_refresh_pull);
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        setText(R.string.pull_refresh_pull);
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        setText(R.string.pull_refresh_refreshing);
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        setText(R.string.pull_refresh_done);
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator) {
        // The prompt changes only while the finger is still down in the prepare state; after
        // release, the begin or reset callbacks set it.
        if (status == PtrFrameLayout.PTR_STATUS_PREPARE && isUnderTouch) {
            // Past the refresh offset, releasing would refresh, so the prompt says release;
            // pulling back under it restores pull.
            setText(indicator.isOverOffsetToRefresh() ? R.string.pull_refresh_release : R.string.pull_refresh_pull);
        }
    }
}
