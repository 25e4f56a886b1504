package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * The child views of a flow layout, one per item.
 */
public abstract class FlowLayoutAdapter {

    public abstract int getCount();

    public abstract View getView(int position, View convertView, ViewGroup parent);
}
