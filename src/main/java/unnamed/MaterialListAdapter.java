/*
 * Binds the MaterialItems held by BaseListAdapter into MaterialItemView rows for the edit
 * activity. Each bind reads the activity's current edit mode, so after a refresh every row
 * switches between the open icon and the check box. items is the list that getItems returned at
 * construction.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.truman.activity.MaterialEditActivity;
import com.vallenix.truman.ui.adapter.MaterialItemView;

import java.util.List;

/**
 * The downloaded handouts: episode title, file size, and an open icon (browsing) or a check box
 * (editing).
 */
public class MaterialListAdapter extends BaseListAdapter<MaterialItem> {
    private final MaterialEditActivity activity;
    public final List<MaterialItem> items;

    public MaterialListAdapter(MaterialEditActivity activity, Context context) {
        super(activity);
        this.activity = activity;
        this.items = getItems();
    }

    public void appendItems(List<MaterialItem> more) {
        addItems(more);
    }

    @Override
    protected View newView(LayoutInflater inflater, ViewGroup container) {
        return new MaterialItemView(context);
    }

    @Override
    protected void bindView(int position, View view) {
        MaterialItemView itemView = (MaterialItemView) view;
        MaterialItem item = (MaterialItem) getItem(position);
        itemView.itemData = item;
        // The mode is read at every bind rather than stored in the row, so rows follow the
        // activity's mode after a refresh.
        itemView.displayMode = MaterialEditActivity.getEditMode(activity);
        itemView.episodeNameView.setText(item.title);
        // fileSize is in bytes and is shown in the locale's short size form.
        itemView.sizeView.setText(android.text.format.Formatter.formatShortFileSize(context, item.fileSize));
        itemView.updateIcon();
    }
}
