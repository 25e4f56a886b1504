/*
 * Backs a list of a user's homework with one TextView per row. Callers add pages with appendItems
 * or empty the list with clearItems. Both call notifyDataSetChanged, so the list redraws after
 * each change. getView puts the homework's name on the first line and its publish day and a status
 * label on the second.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.vallenix.android.uni.feature.homework.data.UserHomework;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The rows of the homework list: the homework's name, when it was published and whether the user
 * has started or handed it in.
 */
public class UserHomeworkAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Only appendItems adds to this list, so pages stay in the order they arrive and repeated
     * items are not filtered out.
     */
    private final List<UserHomework> items = new ArrayList<>();

    public UserHomeworkAdapter(Context context) {
        this.context = context;
    }

    public void appendItems(List<UserHomework> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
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
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so the same item can get a different id after clearItems
        // and a new append.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every row is built as a TextView, so only a TextView can be reused; any other recycled
        // view is ignored.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // The padding is set again on every bind, so reused and new rows look the same.
        int padding = ToastUtil.dpToPx(16);
        view.setPadding(padding, padding, padding, padding);
        UserHomework item = items.get(position);
        // Status -1 and status 0 each get their own label; every other value, for example 1 or 2,
        // gets the third label.
        String state = item.getStatus() == -1 ? "未开始" : item.getStatus() == 0 ? "未完成" : "已完成";
        // Date takes the publish time as epoch milliseconds, and the pattern shows only month and
        // day with no year. For example, a time on March 5 prints as "3月5日".
        String date = new SimpleDateFormat("M月d日", Locale.CHINA).format(new Date(item.getHomework().getPublishTime()));
        view.setText(item.getHomework().getName() + "\n" + date + "  " + state);
        return view;
    }
}
