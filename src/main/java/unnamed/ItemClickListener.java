package unnamed;

import android.view.View;

/**
 * A tap on one item of a list: its position, its data and its view.
 */
public interface ItemClickListener<T> {

    void onItemClick(int position, T item, View view);
}
