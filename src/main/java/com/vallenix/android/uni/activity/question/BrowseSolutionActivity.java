/*
 * Shows question solutions in a pager with a right-hand sliding menu that holds a
 * SolutionSlidingView. The menu can be swiped open only on the last page, and reaching that page
 * shows it automatically. parseArguments reads the keypoint from the "keypoint" JSON extra and
 * then asks the subclass for question ids. The pager position is saved per course, source name and
 * keypoint in onPause and restored in onDataReady. Opening the menu enables playback, and closing
 * it disables playback and releases the player.
 */
package com.vallenix.android.uni.activity.question;

import android.os.Bundle;

import androidx.fragment.app.FragmentStatePagerAdapter;

import com.vallenix.android.uni.data.list.QKeypoint;
import com.vallenix.android.uni.fragment.dialog.PageSeekDialogFragment;
import com.vallenix.android.uni.fragment.dialog.QuestionMoreDialogFragment;
import com.vallenix.android.uni.ui.question.SolutionSlidingView;
import com.vallenix.android.zhaojiao.R;
import com.slidingmenu.lib.SlidingMenu;

import unnamed.ActivityNavigator;
import unnamed.GsonProvider;
import unnamed.PageSeekListener;
import unnamed.PlaybackController;
import unnamed.PlayerManager;
import unnamed.SolutionListType;
import unnamed.SolutionMenuListener;
import unnamed.SolutionPositionStore;

/**
 * 仅浏览解析界面.
 */
public abstract class BrowseSolutionActivity extends BaseSolutionActivity {
	/**
	 * The content shown inside the sliding menu.
	 */
	protected SolutionSlidingView solutionView;
	
	private SlidingMenu slidingMenu;
	
	private SolutionPositionStore positionStore = SolutionPositionStore.getInstance();
	
	private SolutionMenuListener menuListener = new MenuExitHandler(this);
	
	/**
	 * Set when leaving for a fresh list, so the next onPause stores position 0; it is reset right
	 * after that save.
	 */
	private boolean skipSave;
	
	// 当前keypoint
	protected QKeypoint keypoint;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		solutionView = new SolutionSlidingView(this);
		slidingMenu = new SlidingMenu(this);
		
		slidingMenu.setMode(SlidingMenu.RIGHT);
		// Swiping is off until onPageSelected reaches the last page.
		slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		slidingMenu.setFadeDegree(0.6f);
		slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		slidingMenu.setMenu(solutionView);
		slidingMenu.setOnOpenedListener(new MenuOpenedHandler(this));
		slidingMenu.setOnClosedListener(new MenuClosedHandler(this));
	}

	@Override
	protected final void onPageSelected(int currentItem) {
		super.onPageSelected(currentItem);
		if (isLastPage(currentItem)) {
			slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
			showSolutionMenu();
		} else {
			slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		}
	}
	
	/**
	 * Subclasses may override this to change which page opens the menu.
	 */
	protected boolean isLastPage(int currentItem) {
		boolean atLastPage = false;
		FragmentStatePagerAdapter adapter = viewPager.getAdapter();
		if (adapter != null) {
			int count = adapter.getCount();
			// count>1防止只有一个题时总是可以滑动出菜单
			atLastPage = (currentItem == count - 1 && count > 1);
		}
		return atLastPage;
	}
	
	protected final void showSolutionMenu() {
		SolutionSlidingView.setMenuListener(solutionView, menuListener);
		// If the subclass still has matching items, the menu lists those with the browse-again
		// tip; otherwise it lists all items with the empty tip.
		if (hasMatchingItems()) {
			solutionView.show(getBrowseAgainTip(), SolutionListType.MATCHING, getIntent().getIntExtra("from",
					0)); 
		} else {
			solutionView.show(getEmptyTip(), SolutionListType.ALL, getIntent().getIntExtra("from",
					0));
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// For example, an exit through navigateToList(true) saves 0 here, while a normal pause on
		// page 4 saves 4.
		int currentPosition = skipSave? 0 : getCurrentPosition();
		// keypoint must already be set by parseArguments, or this dereference fails.
		positionStore.save(getCourseId(), getSourceName(), keypoint.getId(), currentPosition);
		skipSave = false;
	}
	
	@Override
	protected final void onDataReady() {
		super.onDataReady();
		int savedPos = getSavedPosition();
		// A stored position is applied only if it fits the current items; a saved 7 with 5 items
		// leaves the pager where it is.
		if (savedPos >= 0 && savedPos < getItemIds().length) {
			viewPager.setCurrentItem(getSavedPosition());
		}
	}
	
	private int getSavedPosition() {
		return positionStore.get(getCourseId(), getSourceName(), keypoint.getId());
	}
	
	// 获取当前的知识点
	protected final QKeypoint getKeypoint() {
		return keypoint;
	}
	
	protected final void showMoreDialog(int id) {
		// The pager position is converted to a question index before it is handed to the dialog.
		int position = toQuestionIndex(getCurrentPosition());
		PlaybackController.from(this).setEnabled(true);
		Bundle args = QuestionMoreDialogFragment.newArguments(getCourseId(), position, id);
		dialogHelper.show(QuestionMoreDialogFragment.class, args);
	}
	
	protected final void showPageSeekDialog(int id) {
		FragmentStatePagerAdapter adapter = viewPager.getAdapter();
		if (adapter != null) {
			Bundle args = PageSeekDialogFragment.newArguments(adapter.getCount(),
					getCurrentPosition(), id);
			// The shown dialog gets a handler that moves the pager to the position the user picks.
			dialogHelper.show(PageSeekDialogFragment.class, args).dataHelper = new PageSeekHandler(this);
		}
	}

	@Override
	protected final int[] parseArguments(Bundle savedInstanceState) {
		String kpJson = getIntent().getStringExtra("keypoint");
		// The keypoint must be parsed before loadQuestionIds, because subclasses read its question
		// ids.
		keypoint = GsonProvider.fromJson(kpJson, QKeypoint.class);
		
		int[] qids = loadQuestionIds();
		return qids;
	}
	
	@Override
	protected final boolean isSolutionBarEnabled() {
		return false;
	}
	
	protected void navigateToList(boolean finish) {
		slidingMenu.showContent(true);
		// 清空缓存
		if (cache != null) {
			cache.clear();
			cache = null;
		}
		if (finish) {
			skipSave = true;
			// The keypoint is looked up again so the restarted screen gets current data, falling
			// back to the one already held. Here "from" defaults to -1, whereas the menu uses 0.
			QKeypoint kp = findKeypoint(keypoint.getId());
			if (kp == null) {
				kp = keypoint; // no match found, retain current
			}
			ActivityNavigator.navigate(this, getClass(), getCourseId(), GsonProvider.toJson(kp), getIntent().getIntExtra("from", -1));
			finish();
		} else {
			// When not finishing, browsing restarts from the first page of the same list.
			viewPager.setCurrentItem(0);
		}
	}
	
	protected abstract String getSourceName();
	
	protected abstract String getBrowseAgainTip(); 
	
	protected abstract boolean isFinishOnExit();
	
	protected abstract boolean hasMatchingItems();
	
	protected abstract QKeypoint findKeypoint(int keypointId);
	
	protected abstract int[] loadQuestionIds();

	static final class MenuOpenedHandler implements SlidingMenu.OnOpenedListener {
		private BrowseSolutionActivity activity;

		MenuOpenedHandler(BrowseSolutionActivity activity) {
			this.activity = activity;
		}

		public final void onOpened() {
			PlaybackController.from(this.activity).setEnabled(true);
		}
	}

	static final class MenuClosedHandler implements SlidingMenu.OnClosedListener {
		private BrowseSolutionActivity activity;

		MenuClosedHandler(BrowseSolutionActivity activity) {
			this.activity = activity;
		}

		public final void onClosed() {
			PlaybackController.from(this.activity).setEnabled(false);
			PlayerManager.getInstance().release();
		}
	}

	static final class PageSeekHandler extends PageSeekListener {
		private BrowseSolutionActivity activity;

		PageSeekHandler(BrowseSolutionActivity activity) {
			this.activity = activity;
		}

		public final void onPageSelected(int position) {
			this.activity.viewPager.setCurrentItem(position);
		}
	}

	static final class MenuExitHandler extends SolutionMenuListener {
		private BrowseSolutionActivity activity;

		MenuExitHandler(BrowseSolutionActivity activity) {
			this.activity = activity;
		}

		public final void onExit() {
			// The subclass decides whether leaving from the menu closes this screen.
			this.activity.exitSolution(this.activity.isFinishOnExit());
		}
	}
}
