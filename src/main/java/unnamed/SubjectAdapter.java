/*
 * Shows a list of choices as text rows and keeps a single selected position. A Course item shows
 * its name; any other item shows its String form. A tap records the position, redraws every row so
 * only that row shows selected, then passes the item to onItemSelected.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.tiku.common.model.Course;
import com.vallenix.android.zhaojiao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The choices of the study target: subjects (courses) first, then keypoints (their names). A tap
 * selects one and hands it to {@link #onItemSelected}.
 */
public class SubjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<Object> items = new ArrayList<>();
    /**
     * -1 means nothing is selected. It is a plain position, so changing items leaves it pointing
     * at whatever now sits there.
     */
    public int selectedIndex = -1;
    public int type;
    public Consumer<Object> onItemSelected;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout's root must be a TextView, since onBindViewHolder casts itemView to one.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.zjstudyroom_item_subject, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        TextView name = (TextView) holder.itemView;
        // String.valueOf also covers a null item, which shows as "null".
        name.setText(item instanceof Course ? ((Course) item).getName() : String.valueOf(item));
        name.setSelected(position == selectedIndex);
        name.setOnClickListener(v -> {
            // Reads the holder's position at tap time instead of the bound position, which can be
            // out of date after items move.
            selectedIndex = holder.getAdapterPosition();
            // A full refresh redraws both the previously selected row and the new one.
            notifyDataSetChanged();
            if (onItemSelected != null) {
                onItemSelected.accept(items.get(selectedIndex));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
