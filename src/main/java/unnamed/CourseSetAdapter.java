/*
 * Lists course sets, each row the platform's single-choice item showing the set's name.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.vallenix.android.uni.data.course.CourseSet;

/**
 * The course sets to choose from, one checkable row each.
 */
public class CourseSetAdapter extends BaseListAdapter<CourseSet> {

    public CourseSetAdapter(Context context, Activity activity) {
        super(context);
    }

    @Override
    public CourseSet getItem(int position) {
        return (CourseSet) super.getItem(position);
    }

    @Override
    protected View createItemView(LayoutInflater inflater, ViewGroup parent) {
        // The parent is passed so the row gets the list's layout params, but it is not attached
        // here. bindItemView casts the row to CheckedTextView, which is this layout's root.
        return inflater.inflate(android.R.layout.simple_list_item_single_choice, parent, false);
    }

    @Override
    protected void bindItemView(int position, View view) {
        ((CheckedTextView) view).setText(getItem(position).getName());
    }
}
