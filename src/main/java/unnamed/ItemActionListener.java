package unnamed;

import android.view.View;

/**
 * Told when an item of a list is acted on: its position, its data and the view acted on.
 */
public interface ItemActionListener<T> {
    void onItemAction(int position, T data, View target);
}
