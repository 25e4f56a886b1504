/*
 * Builds the side toolbar's buttons in code inside the given container, one TextView for each
 * action, and forwards each tap to the Callback. Only the lock button keeps state. The bar's
 * visibility and its more action are driven through the BarActionHandler methods.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallenix.android.business.ke.data.Episode;

/**
 * The player's side toolbar: note, highlight and difficult marks, a note mark, the screen lock
 * and the menu; each tap goes to the screen's callback.
 */
public class ToolbarComponent implements BarActionHandler, OrientationListener {

    public interface Callback {
        void onNoteClick();

        void onHighlightMark();

        void onDifficultMark();

        void onLockChanged(boolean isLocked);

        void onMoreClick();

        void onNoteMark();
    }

    private final ViewGroup container;
    private final Callback callback;
    private boolean locked;

    public ToolbarComponent(Episode episode, PlayerStatusListener playerState, ViewGroup container, Callback callback) {
        this.container = container;
        this.callback = callback;
        // The order of these calls is the order of the buttons in the container.
        add("笔记", callback::onNoteClick);
        add("重点", callback::onHighlightMark);
        add("难点", callback::onDifficultMark);
        add("记笔记", callback::onNoteMark);
        add("锁屏", () -> {
            // locked starts false, so the first tap reports true and each later tap flips it; this
            // state is kept only here.
            locked = !locked;
            callback.onLockChanged(locked);
        });
        add("更多", callback::onMoreClick);
    }

    private void add(String label, Runnable action) {
        TextView button = new TextView(container.getContext());
        button.setText(label);
        button.setTextColor(Color.WHITE);
        button.setPadding(24, 16, 24, 16);
        button.setOnClickListener(v -> action.run());
        container.addView(button);
    }

    @Override
    public void setBarVisible(boolean visible) {
        container.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onMoreAction() {
        // Uses the same callback as the menu button, so both paths behave alike.
        callback.onMoreClick();
    }

    @Override
    public void onOrientationChanged(int orientation) {
    }
}
