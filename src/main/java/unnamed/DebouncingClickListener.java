package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A click listener that ignores the further clicks of the same frame (butterknife's debouncing),
 * under the name the bindings use.
 */
public abstract class DebouncingClickListener extends DebouncingOnClickListener {

    /**
     * The click, unless a subclass answers it in doClick itself.
     */
    public void onDebouncedClick(View v) {
    }

    @Override
    public void doClick(View v) {
        onDebouncedClick(v);
    }
}
