package com.vallenix.android.uni.activity.question;

import unnamed.MenuClosedListener;
import unnamed.PlayerManager;
import unnamed.PlaybackController;

/**
 * On menu close, disables playback controls and releases the shared player.
 */
final class BrowseSolutionActivity$2 implements MenuClosedListener {
	private BrowseSolutionActivity activity;

	BrowseSolutionActivity$2(BrowseSolutionActivity activity) {
		this.activity = activity;
	}

	public final void onClosed() {
		PlaybackController.from(this.activity).setEnabled(false);
		PlayerManager.getInstance().release();
	}
}
