/*
 * Supplies a fixed eleven rows, each a new NpsItem; tapping a row walks the NpsView's item
 * container and checks only that row.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.uni.ui.profile.NpsItem;
import com.vallenix.android.uni.ui.profile.NpsView;

/**
 * The eleven score rows (10 to 0) of a recommendation survey; tapping one checks it alone.
 */
public class NpsAdapter {
    private final NpsView view;

    public NpsAdapter(NpsView view, byte type) {
        this.view = view;
    }

    public int getCount() {
        return 11;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        final NpsItem item = new NpsItem(view.getContext());
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewGroup rows = NpsView.getItemsContainer(view);
                // Every child of the container is cast to NpsItem, so it must hold only such rows;
                // the tapped one is matched by identity.
                for (int i = 0; i < rows.getChildCount(); i++) {
                    ((NpsItem) rows.getChildAt(i)).setChecked(rows.getChildAt(i) == item);
                }
            }
        });
        return item;
    }
}
