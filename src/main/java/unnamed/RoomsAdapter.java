/*
 * Feeds a RecyclerView from a mixed list in which each item's type picks its row: a RoomsData
 * object becomes the header, a List becomes the topic room tabs, a RoomsData.Room becomes a
 * lesson, and anything else, such as EMPTY_ITEM, becomes the empty notice. All views are built in
 * code, and every click goes to the listener given at construction. setData copies the list, keeps
 * or replaces the selected tab index, then redraws everything.
 */
package unnamed;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.zixi.roomlist.RoomsData;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The drill study room list: a header (quick enter, rank, history, convention), the topic rooms
 * with the selected one marked, then the lessons with their users, or EMPTY_ITEM when none.
 */
public class RoomsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Any object of no other row type also shows as empty.
     */
    public static final Object EMPTY_ITEM = new Object();
    private static final int HEADER = 0;
    private static final int TOPIC_ROOMS = 1;
    private static final int LESSON = 2;
    private static final int EMPTY = 3;

    private final RoomListCallbacks.Listener listener;
    private final List<Object> items = new ArrayList<>();
    /**
     * Position of the selected tab; it is 0, the first tab, until setData sets it.
     */
    private int topicRoomIndex;

    public RoomsAdapter(RoomListCallbacks.Listener listener) {
        this.listener = listener;
    }

    public void setData(List<Object> items) {
        // Keeps the current tab selection, so refreshing the lessons does not jump back to the
        // first tab.
        setData(items, topicRoomIndex);
    }

    public void setData(List<Object> items, int topicRoomIndex) {
        this.items.clear();
        this.items.addAll(items);
        this.topicRoomIndex = topicRoomIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        // A List counts as topic rooms whatever it holds, and onBindViewHolder casts it to topic
        // rooms without a check.
        return item instanceof RoomsData ? HEADER : item instanceof List ? TOPIC_ROOMS : item instanceof RoomsData.Room ? LESSON : EMPTY;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == HEADER) {
            LinearLayout header = row(parent);
            header.addView(button(parent, "快速进入", v -> listener.onQuickEnter()));
            header.addView(button(parent, "排行榜", v -> listener.onRankClick()));
            header.addView(button(parent, "历史记录", v -> listener.onHistoryClick()));
            header.addView(button(parent, "自习室说明", v -> listener.onConventionClick()));
            view = header;
        } else if (viewType == TOPIC_ROOMS) {
            view = row(parent);
        } else {
            // Lessons and the empty notice share one plain TextView: a lesson's text is filled in
            // on bind, while the empty notice's text is fixed here.
            view = button(parent, viewType == EMPTY ? "暂无自习" : "", null);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        if (item instanceof List) {
            LinearLayout row = (LinearLayout) holder.itemView;
            // Recycled rows keep their old tabs, so the row is cleared before the tabs are rebuilt
            // for the current list.
            row.removeAllViews();
            List<RoomsData.TopicRoom> topicRooms = (List<RoomsData.TopicRoom>) item;
            for (int i = 0; i < topicRooms.size(); i++) {
                RoomsData.TopicRoom topicRoom = topicRooms.get(i);
                int index = i;
                TextView tab = button(row, topicRoom.getTopic() == null ? "" : topicRoom.getTopic().getName(),
                        v -> listener.onTopicRoomSelected(topicRoom, index));
                // Only the tab at topicRoomIndex is highlighted, white on blue; an index past the
                // end of the list leaves no tab highlighted.
                tab.setSelected(i == topicRoomIndex);
                tab.setTextColor(i == topicRoomIndex ? Color.WHITE : Color.DKGRAY);
                tab.setBackgroundColor(i == topicRoomIndex ? 0xFF3C7CFC : Color.TRANSPARENT);
                row.addView(tab);
            }
        } else if (item instanceof RoomsData.Room) {
            RoomsData.Room room = (RoomsData.Room) item;
            TextView text = (TextView) holder.itemView;
            // A room with null users counts as 0 users.
            int users = room.getUsers() == null ? 0 : room.getUsers().size();
            // For a room titled A with 3 users and 8 places, the text reads "A  3/8 人".
            text.setText(String.format(Locale.CHINESE, "%s  %d/%d 人", room.getTitle(), users, room.getUserCapacity()));
            text.setOnClickListener(v -> listener.onRoomClick(room));
        }
    }

    private static LinearLayout row(ViewGroup parent) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private static TextView button(ViewGroup parent, String text, View.OnClickListener onClick) {
        TextView view = new TextView(parent.getContext());
        // Converts 12 dp to pixels, with the fraction dropped: at density 2.75 this gives 33 px on
        // each side.
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setTextColor(Color.DKGRAY);
        view.setText(text);
        view.setOnClickListener(onClick);
        return view;
    }
}
