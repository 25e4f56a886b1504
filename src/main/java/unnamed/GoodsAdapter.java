/*
 * setGoods copies the given lectures, treating null as none, and redraws the list. Each row is a
 * padded TextView showing the title and price. A click passes the lecture to onClick. A long click
 * passes it to onAction and consumes the press.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.ke.data.Lecture;

import java.util.ArrayList;
import java.util.List;

/** The rows of a goods list: each lecture's title and price; a click opens it, a long click acts on it. */
public class GoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Public and mutable: changes made to it directly are not shown until a notify call.
     */
    public final List<Lecture> goods = new ArrayList<>();
    private final Consumer<Lecture> onClick;
    private final Consumer<Lecture> onAction;

    public GoodsAdapter(Consumer<Lecture> onClick, Consumer<Lecture> onAction) {
        this.onClick = onClick;
        this.onAction = onAction;
    }

    public void setGoods(List<Lecture> list) {
        goods.clear();
        if (list != null) {
            goods.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // Padding is in raw pixels.
        view.setPadding(32, 24, 32, 24);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Lecture lecture = goods.get(position);
        ((TextView) holder.itemView).setText(lecture.getTitle() + "  ¥" + lecture.getPrice());
        // Listeners are set on every bind because holders are reused for other positions. Each
        // listener captures the lecture of this position.
        holder.itemView.setOnClickListener(v -> onClick.accept(lecture));
        holder.itemView.setOnLongClickListener(v -> {
            onAction.accept(lecture);
            // Returning true consumes the long press, so no click follows it.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }
}
