package unnamed;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.vallenix.android.treeview.InMemoryTreeStateManager;
import com.vallenix.android.treeview.TreeNodeInfo;

/**
 * A list adapter over a tree: its rows are the tree's visible nodes, and the list shows each change
 * of the tree's state. Subclasses make a row's view for a depth and bind it to a node; the given
 * number of levels is the number of row view types, one a depth.
 */
public abstract class PageListener<T> extends BaseAdapter {

    public final Context context;
    private final InMemoryTreeStateManager<T> treeHelper;
    private final int numberOfLevels;

    public PageListener(Context context, InMemoryTreeStateManager<T> treeHelper, int numberOfLevels) {
        this.context = context;
        this.treeHelper = treeHelper;
        this.numberOfLevels = numberOfLevels;
        treeHelper.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    public InMemoryTreeStateManager<T> getTreeHelper() {
        return treeHelper;
    }

    /** The id of the view in a row that holds the item. */
    public abstract int getItemResId();

    /** A new row view for a node at the given depth. */
    public abstract View createItemView(Context context, ViewGroup parent, int level);

    /** Shows the node in the row view and returns the view to show. */
    public abstract View bindItemView(View view, T id, int indents, boolean expanded, boolean withChildren);

    @Override
    public int getCount() {
        return treeHelper.getVisibleList().size();
    }

    @Override
    public T getItem(int position) {
        return treeHelper.getVisibleList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return numberOfLevels;
    }

    @Override
    public int getItemViewType(int position) {
        return Math.min(treeHelper.getNodeInfo(getItem(position)).getLevel(), numberOfLevels - 1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TreeNodeInfo<T> info = treeHelper.getNodeInfo(getItem(position));
        View view = convertView != null ? convertView : createItemView(context, parent, info.getLevel());
        return bindItemView(view, info.getId(), info.getLevel(), info.isExpanded(), info.isWithChildren());
    }

    /**
     * Told when a row of a tree list asks to expand or collapse.
     */
    public interface Listener {
        void onItemExpanded(int position);

        void onItemCollapsed(int position);
    }
}
