package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.vallenix.android.uni.ui.profile.NpsItem;
import com.vallenix.android.uni.ui.profile.NpsView;

/**
 * The eleven score rows of the survey (10 down to 0); a click checks its row alone.
 */
public class NpsAdapter extends BaseAdapter {
    private final NpsView npsView;

    public NpsAdapter(NpsView npsView, byte mode) {
        this.npsView = npsView;
    }

    @Override
    public int getCount() {
        return 11;
    }

    @Override
    public Object getItem(int position) {
        return 10 - position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final NpsItem item = convertView != null ? (NpsItem) convertView : new NpsItem(npsView.getContext());
        item.setChecked(false);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewGroup rows = NpsView.getItemsContainer(npsView);
                for (int i = 0; i < rows.getChildCount(); i++) {
                    ((NpsItem) rows.getChildAt(i)).setChecked(rows.getChildAt(i) == item);
                }
            }
        });
        return item;
    }
}
