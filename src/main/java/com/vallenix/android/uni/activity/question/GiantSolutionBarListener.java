/*
 * Forwards taps on the giant-solution bar to GiantSolutionActivity, logging each handled tap under
 * the giant-solution click label first. Speak, note, report and feedback taps do nothing. Back,
 * progress, collect and more taps each log an event and then call one or two activity methods.
 */
package com.vallenix.android.uni.activity.question;

import unnamed.EventLogger;
import unnamed.SolutionBarDelegate;

final class GiantSolutionBarListener extends SolutionBarDelegate {

    /**
     * Set once by the constructor, and every handled tap goes through it.
     */
    private GiantSolutionActivity activity;

    GiantSolutionBarListener(GiantSolutionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBackClick() {
        EventLogger.getInstance().logGiantSolutionClick("返回");
        // After logging, a bar back tap behaves like the system back action.
        activity.onBackPressed();
    }

    @Override
    public final void onSpeakClick() {
    }

    @Override
    public final void onNoteClick() {
    }

    @Override
    public final void onReportClick() {
    }

    @Override
    public final void onProgressChanged(int currentPosition) {
        EventLogger.getInstance().logGiantSolutionClick("浏览进度");
        activity.showPageSeekDialog(currentPosition);
    }

    @Override
    public final void onFeedbackClick() {
    }

    @Override
    public final void onCollectChanged(boolean collected) {
        EventLogger.getInstance().logGiantSolutionClick("收藏");
        // Sets the bar's check state from the callback value, then records the same value on the
        // activity.
        activity.solutionBar.setCollectChecked(collected);
        activity.setCollected(collected);
    }

    @Override
    public final void onMoreClick(int position) {
        EventLogger.getInstance().logGiantSolutionClick("更多设置");
        activity.showMoreDialog(position);
    }
}
