/*
 * Holds the items that an Android BaseAdapter shows. getView makes a row view only when no
 * recycled one is given, then always binds it. It passes the position as both data and pos, and
 * false for both flags. setData keeps a copy of the list, and a null list gives an empty one.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over items, each shown in a view that the subclass creates once and binds again
 * for each item (by its index in items).
 */
public abstract class TreeViewAdapter<T> extends BaseAdapter {
    protected final Context context;
    protected final int levels;
    protected List<T> items = new ArrayList<>();

    public TreeViewAdapter(Context context, int levels) {
        this.context = context;
        this.levels = levels;
    }

    public void setData(List<T> data) {
        items = data == null ? new ArrayList<>() : new ArrayList<>(data);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id does not follow its item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = createItemView(context, parent, position);
        }
        return bindItemView(convertView, position, position, false, false);
    }

    public abstract int getLayoutId();

    public abstract View createItemView(Context context, ViewGroup parent, int pos);

    protected abstract View bindItemView(View convertView, Integer data, int pos, boolean isExpand, boolean isLoading);
}
