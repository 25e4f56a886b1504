/*
 * Keeps the address list and a display mode, and builds each row from them in getView. setItems
 * stores the caller's list itself, not a copy, so clear, appendItems and removeItem change that
 * same list in place. Each of these calls notifyDataSetChanged so the list redraws.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.vallenix.android.uni.feature.address.data.Address;
import com.vallenix.android.uni.feature.address.ui.AddressItemView;
import com.vallenix.android.zhaojiao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the address list. In select mode (2) the selected address shows a check, in manage
 * mode (1) every row shows an edit arrow.
 */
public class AddressAdapter extends BaseAdapter {
    private final Context context;
    private List<Address> items = new ArrayList<>();
    /**
     * getView reads this each time it binds a row, so a change only shows after the next
     * notifyDataSetChanged. Any value other than 2 shows the edit arrow.
     */
    public int mode = 1;

    public AddressAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<Address> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public List<Address> getItems() {
        return items;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void appendItems(List<Address> more) {
        items.addAll(more);
        notifyDataSetChanged();
    }

    public void removeItem(Address address) {
        items.remove(address);
        notifyDataSetChanged();
    }

    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Address getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The address's own id is the row id, so ids stay with their addresses when rows move.
        return items.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only an AddressItemView is reused; any other recycled view is replaced with a new row.
        AddressItemView view = convertView instanceof AddressItemView ? (AddressItemView) convertView : new AddressItemView(context);
        Address address = getItem(position);
        view.nameView.setText(address.getName());
        view.phoneView.setText(address.getPhone());
        // The parts are joined with no separator, so province, city, county and street read as one
        // string.
        view.addressView.setText(address.getProvince() + address.getCity() + address.getCounty() + address.getAddress());
        if (mode == 2) {
            view.actionImageView.setImageResource(R.drawable.address_checked);
            // INVISIBLE rather than GONE keeps the icon's space, so unchecked rows stay aligned
            // with the checked one.
            view.actionImageView.setVisibility(address.isSelected() ? View.VISIBLE : View.INVISIBLE);
        } else {
            view.actionImageView.setImageResource(R.drawable.address_edit);
            view.actionImageView.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
