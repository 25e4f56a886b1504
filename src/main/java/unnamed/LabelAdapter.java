/*
 * Adapts a list of Label objects to two-line platform rows. setLabels swaps the backing list
 * without notifying the view, and getView fills each row from getItem, with the fragment
 * formatting the paper count.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.vallenix.android.uni.data.paper.Label;
import com.vallenix.android.zhaojiao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the label list: the label's name and its number of papers.
 */
public class LabelAdapter extends BaseAdapter {
    private final Fragment fragment;
    private final Activity activity;
    private List<Label> labels = new ArrayList<>();

    public LabelAdapter(Fragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    public void setLabels(List<Label> labels) {
        // A null list becomes an empty one, so getCount and getItem never meet null; a non-null
        // list is kept by reference.
        this.labels = labels == null ? new ArrayList<Label>() : labels;
    }

    @Override
    public int getCount() {
        return labels.size();
    }

    @Override
    public Label getItem(int position) {
        return labels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the labels' own ids, so an id follows the label and not its position.
        return getItem(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, because both of its text views are overwritten below.
        View view = convertView != null ? convertView
                : activity.getLayoutInflater().inflate(android.R.layout.simple_list_item_2, parent, false);
        Label label = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(label.getName());
        ((TextView) view.findViewById(android.R.id.text2)).setText(fragment.getString(R.string.paper_label_count, label.getPaperCount()));
        return view;
    }
}
