package com.vallenix.android.uni.activity.question;

import unnamed.EventLogger;
import unnamed.SolutionBarDelegate;

/**
 * Bottom-bar callbacks. Note, calculator, scratch and timer do nothing on this screen.
 */
final class CollectSolutionActivity$1 extends SolutionBarDelegate {
	private CollectSolutionActivity activity;

	CollectSolutionActivity$1(CollectSolutionActivity activity) {
		this.activity = activity;
	}

	public final void onNoteClick() {
	}
	
	public final void onCalculatorClick() {
	}
	
	public final void onScratchClick() {
	}
	
	public final void onPageSeek(int id) {
		EventLogger.getInstance().logClick("浏览进度");
		this.activity.showPageSeekDialog(id);
	}
	
	public final void onTimerClick() {
	}
	
	/**
	 * Updates the checkbox, stores the new state, then refreshes the menu, since un-collecting the
	 * last item changes what it offers.
	 */
	public final void onCollectClick(boolean checked) {
		EventLogger.getInstance().logClick("收藏");
		this.activity.solutionBar.setCollectChecked(checked);
		this.activity.setCollected(checked);
		this.activity.refreshSlidingView();
	}
	
	public final void onMoreClick(int id) {
		EventLogger.getInstance().logClick("更多设置");
		this.activity.showMoreDialog(id);
	}
	
	public final void onBackClick() {
		EventLogger.getInstance().logClick("返回");
		this.activity.onBackPressed();
	}
	
}
