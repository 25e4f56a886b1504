/*
 * Switches a paged list's screen among three views, keeping just one of them visible at a time.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * Shows one of a paged list's states: its content, the loading view, or a hint (empty or error).
 */
public class PagingStateCallback {

    public final View contentView;
    public final View loadingView;
    public final View hintView;

    public PagingStateCallback(View contentView, View loadingView, View hintView) {
        this.contentView = contentView;
        this.loadingView = loadingView;
        this.hintView = hintView;
    }

    /**
     * Makes the given view VISIBLE and the other two GONE; a view that is none of the three hides
     * all of them.
     */
    private void show(View shown) {
        contentView.setVisibility(shown == contentView ? View.VISIBLE : View.GONE);
        loadingView.setVisibility(shown == loadingView ? View.VISIBLE : View.GONE);
        hintView.setVisibility(shown == hintView ? View.VISIBLE : View.GONE);
    }

    public void showContent() {
        show(contentView);
    }

    public void showLoading() {
        show(loadingView);
    }

    /**
     * Empty and error both show the view passed in, which PagingController gives as hintView.
     */
    public void showEmptyState(View emptyHintView) {
        show(emptyHintView);
    }

    public void showErrorState(View errorHintView) {
        show(errorHintView);
    }

    /**
     * Casts the view to TextView, sets its text and puts iconRes as its top drawable; it changes
     * no visibility.
     */
    public void showHintView(View view, String hint, int iconRes) {
        ((TextView) view).setText(hint);
        ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
    }
}
