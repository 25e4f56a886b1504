/*
 * Browses the solutions of the user's collected questions for one keypoint. A bottom solution bar
 * routes clicks through CollectBarDelegate to page seek, the collect toggle, the more dialog and
 * back. Toggling collect updates the bar and the stored state, then rebuilds the sliding menu. An
 * "update.collect" broadcast also rebuilds the menu. The menu offers the browse-again list while
 * at least one item is still collected, and exiting the menu restarts this screen.
 */
package com.vallenix.android.uni.activity.question;

import android.content.Intent;
import android.os.Bundle;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.ui.bar.CollectSolutionBar;
import com.vallenix.android.zhaojiao.R;

import unnamed.EventLogger;
import unnamed.QuestionSource;
import unnamed.ResourceUtils;
import unnamed.SolutionBarDelegate;
import unnamed.SolutionType;

public class CollectSolutionActivity extends BrowseAnswerSolutionActivity {
	@ViewId(R.id.solution_bar)
	CollectSolutionBar solutionBar;
	

	/**
	 * Created with the activity and attached to the bar in onCreate, after super.onCreate.
	 */
	private SolutionBarDelegate solutionBarDelegate = new CollectBarDelegate(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		solutionBar.setDelegate(solutionBarDelegate);
	}

	@Override
	protected final void navigateToList(boolean finish) {
		EventLogger logger = EventLogger.getInstance();
		// Two events are logged before the base class either restarts or rewinds the list.
		logger.logEvent("我的收藏解析", "重新浏览");
		logger.logEvent("解析页", "重新浏览");
		super.navigateToList(finish);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.activity_collect_note_solution;
	}
	
	@Override
	protected final SolutionType getSolutionType(int position) {
		return SolutionType.SOLUTION;
	}
	
	@Override
	protected final String getPageTitle() {
		return getKeypoint().getName() + getString(R.string.collect); 
	}
	
	@Override
	protected final String getSourceName() {
		// Key under which the pager position is saved, keeping this screen's positions apart from
		// other sources.
		return "collect";
	}
	
	@Override
	protected final void refreshCollectState() {
		// The bar's checkmark follows whichever pager item is current.
		solutionBar.setCollectChecked(isCollected(viewPager.getCurrentItem()));
	}
	
	@Override
	protected final int getBottomOffset() {
		return solutionBar.getHeight();
	}
	
	@Override
	protected final boolean isBottomBarEnabled() {
		return true;
	}
	
	@Override
	protected final boolean isPageSeekEnabled() {
		return true;
	}
	
	@Override
	protected final String getBrowseAgainTip() {
		return ResourceUtils.getString(this, R.string.browse_collect_again_tip);
	}
	
	@Override
	protected final boolean isFinishOnExit() {
		return true;
	}
	
	@Override
	protected final boolean isMoreEnabled() {
		return true;
	}
	
	@Override
	protected final boolean isNoteEnabled() {
		return false;
	}
	
	@Override
	protected final boolean hasMatchingItems() {
		// Stops at the first collected item; with items [no, yes, no], the loop ends at index 1
		// and returns true.
		boolean atLeastOneNote = false;
		for (int i=0; i<getItemIds().length; i++) {
			if (isCollected(i)) {
				atLeastOneNote = true;
				break;
			}
		}
		return atLeastOneNote;
	}
	
	@Override
	protected final QuestionSource getSourceType() {
		return QuestionSource.COLLECT;
	}
	
	@Override
	protected final String getEmptyTip() {
		return getString(R.string.tip_no_more_collect_questions);
	}
	
	@Override
	protected final String getLogPageName() {
		return "我的收藏解析";
	}
	
	@Override
	public final void onReceive(Intent intent) {
		// The menu is rebuilt before the base class handles the same intent.
		if (intent.getAction().equals("update.collect")) {
			refreshSlidingView();
		}
		super.onReceive(intent);
	}
	
	final void refreshSlidingView() {
		// The menu is rebuilt only on the last page, where it can be shown, so the list type and
		// tip reflect the new collection count.
		if (isLastPage(getCurrentPosition())) {
			if (solutionView != null) {
				showSolutionMenu();
			}
		}
	}

	static final class CollectBarDelegate extends SolutionBarDelegate {
		private CollectSolutionActivity activity;

		CollectBarDelegate(CollectSolutionActivity activity) {
			this.activity = activity;
		}

		/**
		 * Note, calculator, scratch and timer clicks do nothing on this screen.
		 */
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

		public final void onCollectClick(boolean checked) {
			EventLogger.getInstance().logClick("收藏");
			// The bar is updated first, then the stored state, and then the menu, which reads that
			// state through hasMatchingItems.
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
}
