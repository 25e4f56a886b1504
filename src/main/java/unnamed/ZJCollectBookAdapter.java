/*
 * Shows the books that hold collected cards as a vertical list of plain text rows, one per entry
 * of the public items list, and reports a tapped row through an optional listener. Rows are built
 * in code rather than inflated from a layout, and each holder is rebound as it scrolls into view.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.zhaojiao.kpxx.collect.bean.ZJCollectBookBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the books with collected cards: a book's title and its count of collected cards.
 */
public class ZJCollectBookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter reads this list directly for its count and its rows, so callers fill it and then
     * call one of RecyclerView.Adapter's notify methods.
     */
    public final List<ZJCollectBookBean> items = new ArrayList<>();
    public ItemActionListener<ZJCollectBookBean> itemClickListener;
    private final Context context;

    public ZJCollectBookAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // setPadding takes pixels and setTextSize(float) takes sp, so the text scales with the
        // user's font size but the padding does not.
        TextView row = new TextView(context);
        row.setPadding(48, 36, 48, 36);
        row.setTextSize(16);
        // ViewHolder is abstract, so an empty anonymous subclass is enough to wrap the row.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ZJCollectBookBean book = items.get(position);
        ((TextView) holder.itemView).setText(book.title + "（" + book.collectCount + "）");
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                // The position is read when the tap happens, so it matches the row's current
                // place; the book is the one captured at bind time. With no listener set, taps do
                // nothing.
                itemClickListener.onItemAction(holder.getAdapterPosition(), book, v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
