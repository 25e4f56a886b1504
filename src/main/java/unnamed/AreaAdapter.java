/*
 * Keeps area entries in one list that OptionAdapter reads through items, nameOf and listener,
 * while callers fill it through addData and set the public click listener.
 */
package unnamed;

import android.content.Context;

import com.vallenix.android.module.account.area.data.AreaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The provinces (and the nationwide entry) to choose from; an item's view type is its beanType.
 */
public class AreaAdapter extends OptionAdapter<AreaBean> {

    private final List<AreaBean> data = new ArrayList<>();
    public ItemClickListener onItemClickListener;

    public AreaAdapter(Context context) {
        super(context);
    }

    public List<AreaBean> getData() {
        return data;
    }

    /**
     * Appends without clearing, so adding the same list twice lists each area twice.
     */
    public void addData(List<AreaBean> items) {
        data.addAll(items);
    }

    @Override
    public int getItemViewType(int position) {
        // The entry's beanType is its view type, so position must lie within the added data.
        return data.get(position).beanType;
    }

    @Override
    protected List<AreaBean> items() {
        return data;
    }

    @Override
    protected String nameOf(AreaBean item) {
        return item.name;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected ItemClickListener<AreaBean> listener() {
        // Null until a caller assigns onItemClickListener.
        return onItemClickListener;
    }
}
