/*
 * Lists a paper's parts from the public items field and hands the tapped part to clickListener.
 * Both fields are set directly, so after changing items the caller must notify the adapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.zhaojiao.zjti.ui.papertype.data.TypeItemData;
import com.vallenix.android.zhaojiao.R;

import java.util.List;

/**
 * The parts of a paper: name, number of questions, and "continue" for a part with an exercise not
 * handed in, else "start". A tap goes to clickListener.
 */
public class PaperTypeAdapter extends RecyclerView.Adapter<PaperTypeAdapter.Holder> {

    public List<TypeItemData> items;
    public Consumer<TypeItemData> clickListener;

    @Override
    public int getItemCount() {
        // While items is unset, the list shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.zjti_item_papertype, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Fills in the name, the question count with its suffix, and the action label. Status 1
        // gives the continue label; any other status gives the start label.
        TypeItemData item = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.zjti_type_name)).setText(item.name);
        ((TextView) holder.itemView.findViewById(R.id.zjti_type_count)).setText(item.questionCount + "道题");
        ((TextView) holder.itemView.findViewById(R.id.zjti_type_action)).setText(item.status == 1 ? "继续练习" : "开始练习");
        holder.itemView.setOnClickListener(v -> {
            // The listener is read at tap time, so it may be set or changed after rows are bound;
            // with none, taps do nothing.
            if (clickListener != null) {
                clickListener.accept(item);
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(android.view.View itemView) {
            super(itemView);
        }
    }
}
