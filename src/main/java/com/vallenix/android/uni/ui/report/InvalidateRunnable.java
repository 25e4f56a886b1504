/*
 * Redraws the given ReportDistView when run; the view posts it to advance its reveal animation.
 */
package com.vallenix.android.uni.ui.report;

final class InvalidateRunnable implements Runnable {
    private ReportDistView view;
    InvalidateRunnable(ReportDistView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.invalidate();
    }
}
