/*
 * Backs a list with exercises that arrive page by page: addItems appends one page, clear starts
 * over, and getView fills each row from the exercise at that position. Neither clear nor addItems
 * notifies the list, so callers must refresh it themselves.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.uni.data.question.Exercise;
import com.vallenix.android.zhaojiao.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The rows of the practice history: the sheet's name, when it was last answered and whether it
 * was handed in; kept page by page.
 */
public class ExerciseHistoryAdapter extends BaseAdapter {
    private final FbActivity activity;
    private final List<Exercise> items = new ArrayList<>();
    private int pageCount;

    public ExerciseHistoryAdapter(FbActivity activity) {
        this.activity = activity;
    }

    public void clear() {
        items.clear();
        pageCount = 0;
    }

    public void addItems(List<Exercise> page) {
        items.addAll(page);
        // Counts calls, not items, so an empty page still adds one.
        pageCount++;
    }

    /**
     * How many pages were added since the last clear.
     */
    public int getPageCount() {
        return pageCount;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Exercise getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the exercise's own id, so row ids follow the data rather than the position.
        return items.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is refilled; a new one is inflated without being attached, because the
        // list attaches it.
        View view = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.list_item_exercise_history, parent, false);
        // getUpdatedTime is read as epoch milliseconds and shown in the device's time zone; for
        // example, 0 gives 1970-01-01 08:00 on a UTC+8 device.
        Exercise exercise = getItem(position);
        ((TextView) view.findViewById(R.id.text_name)).setText(exercise.getSheet().getName());
        ((TextView) view.findViewById(R.id.text_time)).setText(
                new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(exercise.getUpdatedTime())));
        ((TextView) view.findViewById(R.id.text_status)).setText(
                exercise.isSubmitted() ? R.string.exercise_history_submitted : R.string.exercise_history_answering);
        return view;
    }
}
