package com.vallenix.android.uni.activity.question;

import unnamed.SolutionMenuListener;

/**
 * Menu exit: reopens the list, finishing or rewinding according to isFinishOnExit.
 */
final class BrowseSolutionActivity$4 extends SolutionMenuListener {
	private BrowseSolutionActivity activity;

	BrowseSolutionActivity$4(BrowseSolutionActivity activity) {
		this.activity = activity;
	}

	public final void onExit() {
		this.activity.exitSolution(this.activity.isFinishOnExit());
	}
}
