package com.vallenix.android.uni.activity.question;

import unnamed.PageSeekListener;

/**
 * Moves the pager to the page chosen in the seek dialog.
 */
final class BrowseSolutionActivity$3 extends PageSeekListener {
	private BrowseSolutionActivity activity;

	BrowseSolutionActivity$3(BrowseSolutionActivity activity) {
		this.activity = activity;
	}

	public final void onPageSelected(int position) {
		this.activity.viewPager.setCurrentItem(position);
	}
}
