/*
 * Backs a ListView with three runs of rows in one position space: header views, then data items,
 * then footer views. Header and footer rows are returned as given, while item rows are built
 * through newView and filled through bindView. None of the list-changing methods calls
 * notifyDataSetChanged, so the caller must call it after changing headers, items or footers.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A list adapter with header rows before its items. Positions count the headers: getItem of a
 * header position is the header view. A subclass makes a row view (newView or createItemView,
 * by default the inflated getItemLayoutId) and fills it (bindView or bindItemView).
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected final Context context;
    protected final LayoutInflater inflater;
    private final List<View> headers = new ArrayList<>();
    /**
     * The data items; getItems hands out this list itself, so changes made through it show in the
     * adapter.
     */
    private final List<T> items = new ArrayList<>();
    /** The rows after the items. */
    public final List<View> footerViews = new ArrayList<>();

    public BaseListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * A subclass that keeps the default createItemView must return a real layout id here.
     */
    protected int getItemLayoutId() {
        return 0;
    }

    protected View newView(LayoutInflater inflater, ViewGroup container) {
        return createItemView(inflater, container);
    }

    protected View createItemView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(getItemLayoutId(), parent, false);
    }

    /**
     * The position still counts the headers, so the item is getItems().get(position -
     * getHeaderCount()).
     */
    protected void bindView(int position, View view) {
        bindItemView(position, view);
    }

    protected void bindItemView(int position, View view) {
    }

    public void addHeaderView(View header) {
        headers.add(header);
    }

    public void addHeader(View header) {
        addHeaderView(header);
    }

    /**
     * The index counts headers only, from 0 to getHeaderCount().
     */
    public void addHeader(int index, View header) {
        headers.add(index, header);
    }

    /** The one header row. */
    public void setHeaderView(View header) {
        headers.clear();
        headers.add(header);
    }

    /** The one row after the items; a view that already heads the list is shown there only. */
    public void setFooterView(View footer) {
        footerViews.clear();
        // A null footer leaves the footer list empty.
        if (footer != null && !headers.contains(footer)) {
            footerViews.add(footer);
        }
    }

    public void addFooterView(View footer) {
        footerViews.add(footer);
    }

    public void clearHeaderViews() {
        headers.clear();
    }

    public void removeItem(T item) {
        items.remove(item);
    }

    public void removeHeader(View header) {
        headers.remove(header);
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public int getDataCount() {
        return items.size();
    }

    public List<T> getItems() {
        return items;
    }

    public void clear() {
        items.clear();
    }

    /**
     * Unlike setItems, a null collection here throws NullPointerException from addAll.
     */
    public void addItems(Collection<? extends T> more) {
        items.addAll(more);
    }

    public void setItems(Collection<? extends T> all) {
        items.clear();
        if (all != null) {
            items.addAll(all);
        }
    }

    public void setData(Collection<? extends T> all) {
        setItems(all);
    }

    @Override
    public int getCount() {
        // With two headers, three items and one footer this gives six rows.
        return headers.size() + items.size() + footerViews.size();
    }

    @Override
    public Object getItem(int position) {
        // With two headers and three items, position 5 maps to footer 5 - 2 - 3 = 0, and position
        // 3 maps to items.get(1).
        if (position >= headers.size() + items.size()) {
            return footerViews.get(position - headers.size() - items.size());
        }
        return position < headers.size() ? headers.get(position) : items.get(position - headers.size());
    }

    @Override
    public long getItemId(int position) {
        // Ids follow positions, so adding a header shifts the id of every item.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Header and footer rows get IGNORE_ITEM_VIEW_TYPE, so the ListView does not hand them
        // back as convertView for item rows.
        return position < headers.size() || position >= headers.size() + items.size() ? IGNORE_ITEM_VIEW_TYPE : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position < headers.size()) {
            return headers.get(position);
        }
        if (position >= headers.size() + items.size()) {
            return footerViews.get(position - headers.size() - items.size());
        }
        // A header passed back as convertView is not reused, so binding an item never overwrites a
        // header view.
        View view = convertView == null || headers.contains(convertView) ? newView(inflater, parent) : convertView;
        bindView(position, view);
        return view;
    }
}
