/*
 * List adapter over Quiz items, where each row is a single-choice checked text from the platform
 * layout. The list view handles the checking, and the adapter only sets each row's name. setItems
 * replaces the list without calling notifyDataSetChanged itself.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.vallenix.android.uni.data.profile.Quiz;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the quiz list: one checkable row with the quiz's name each.
 */
public class QuizAdapter extends BaseAdapter {
    private final Context context;
    private final Activity activity;
    private List<Quiz> items = new ArrayList<>();

    public QuizAdapter(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    public void setItems(List<Quiz> items) {
        // A null list becomes an empty one, so getCount returns 0 and no row is built.
        this.items = items == null ? new ArrayList<Quiz>() : items;
    }

    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getCount() {
        return getItemCount();
    }

    @Override
    public Quiz getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids come from the quiz's own id, not from its position.
        return getItem(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are. The cast holds because every row is inflated from
        // the same single-choice layout.
        CheckedTextView view = (CheckedTextView) (convertView != null ? convertView
                : activity.getLayoutInflater().inflate(android.R.layout.simple_list_item_single_choice, parent, false));
        view.setText(getItem(position).getName());
        return view;
    }
}
