package unnamed;

import android.widget.BaseExpandableListAdapter;

import com.vallenix.android.uni.ui.list.AnimatedExpandableListView;

/**
 * The adapter of an AnimatedExpandableListView.
 */
public abstract class AnimatedListAdapter extends BaseExpandableListAdapter {
    public AnimatedExpandableListView listView;

    /**
     * Closes the group, its rows from firstChildPosition on being the ones seen go.
     */
    public static void startCollapseAnimation(AnimatedListAdapter adapter, int groupPosition, int firstChildPosition) {
        adapter.listView.collapseGroup(groupPosition);
    }
}
