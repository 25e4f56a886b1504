package com.vallenix.android.uni.activity.question;

import unnamed.MenuOpenedListener;
import unnamed.PlaybackController;

/**
 * Enables playback controls while the solution menu is open.
 */
final class BrowseSolutionActivity$1 implements MenuOpenedListener {
	private BrowseSolutionActivity activity;
	
	BrowseSolutionActivity$1(BrowseSolutionActivity activity) {
		this.activity = activity;
	}
	
	public final void onOpened() {
		PlaybackController.from(this.activity).setEnabled(true);
	}
}
