/*
 * Forwards taps on the note-solution bar to NoteSolutionActivity, logging each handled tap under
 * the note-solution click label first. Speak, note, report and feedback taps do nothing. The
 * collect tap differs from the giant listener in that it also refreshes the notes afterwards.
 */
package com.vallenix.android.uni.activity.question;

import unnamed.EventLogger;
import unnamed.SolutionBarDelegate;

final class NoteSolutionBarListener extends SolutionBarDelegate {

    /**
     * Set once by the constructor, and every handled tap goes through it.
     */
    private NoteSolutionActivity activity;

    NoteSolutionBarListener(NoteSolutionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBackClick() {
        EventLogger.getInstance().logNoteSolutionClick("返回");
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
        EventLogger.getInstance().logNoteSolutionClick("浏览进度");
        activity.showPageSeekDialog(currentPosition);
    }

    @Override
    public final void onFeedbackClick() {
    }

    @Override
    public final void onCollectChanged(boolean collected) {
        EventLogger.getInstance().logNoteSolutionClick("收藏");
        activity.solutionBar.setCollectChecked(collected);
        activity.setCollected(collected);
        // Runs after setCollected, so the last-page menu is shown again with the new collect state
        // already recorded.
        activity.refreshNotes();
    }

    @Override
    public final void onMoreClick(int position) {
        EventLogger.getInstance().logNoteSolutionClick("更多设置");
        // Passes the bar's position on to the activity's more-settings dialog.
        activity.showMoreDialog(position);
    }
}
