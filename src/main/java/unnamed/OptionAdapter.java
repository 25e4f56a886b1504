/*
 * A list adapter whose subclasses supply the items, their names and the click listener; a cell is
 * marked selected when its position equals selectedPosition.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.account.R;

import java.util.List;

/**
 * Options of one step of the study target, one text cell each; the tapped one is selected and its
 * cell handed to the listener.
 */
public abstract class OptionAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * -1 means nothing is selected; the field is public, so callers may set it before binding.
     */
    public int selectedPosition = -1;

    protected OptionAdapter(Context context) {
        this.context = context;
    }

    protected abstract List<T> items();

    protected abstract String nameOf(T item);

    protected abstract ItemClickListener<T> listener();

    @Override
    public int getItemCount() {
        return items().size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The option layout's root must be a TextView, since binding casts itemView to one.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.account_area_item_option, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        T item = items().get(position);
        TextView cell = (TextView) holder.itemView;
        cell.setText(nameOf(item));
        cell.setSelected(position == selectedPosition);
        cell.setOnClickListener(view -> {
            // The holder's current position is taken rather than the bound one, and
            // notifyDataSetChanged rebinds all cells so the old one loses its selected look.
            selectedPosition = holder.getAdapterPosition();
            notifyDataSetChanged();
            if (listener() != null) {
                listener().onItemClick(selectedPosition, item, view);
            }
        });
    }
}
