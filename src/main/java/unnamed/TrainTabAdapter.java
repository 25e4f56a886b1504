/*
 * Binds each chapter to a row showing its title, and marks the row at selectedPosition by
 * selecting its text and showing its dot. Other rows hide the dot but keep its space (INVISIBLE).
 * A tap only reports the row's position to onItemClick. The adapter never changes selectedPosition
 * or its rows itself, so the caller sets the new selection and asks for a rebind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.zhaojiao.zjtrain.databinding.ZjtrainItemClassBinding;
import com.vallenix.android.module.zhaojiao.zjtrain.home.bean.ChapterItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The chapter tabs of a training course: one title each, the selected one marked with a dot. A
 * tap hands its position to onItemClick.
 */
public class TrainTabAdapter extends RecyclerView.Adapter<TrainTabAdapter.Holder> {

    public List<ChapterItemBean> chapters = new ArrayList<>();
    public int selectedPosition;
    public Consumer<Integer> onItemClick;

    @Override
    public int getItemCount() {
        return chapters == null ? 0 : chapters.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ZjtrainItemClassBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.binding.classText.setText(chapters.get(position).title);
        holder.binding.classText.setSelected(position == selectedPosition);
        holder.binding.selectedDot.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
        // The position is read when the tap happens, not taken from the bound position, because
        // the holder may have been moved or rebound since. It is RecyclerView.NO_POSITION (-1)
        // while the row is being removed.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClick != null) {
                onItemClick.accept(holder.getAdapterPosition());
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final ZjtrainItemClassBinding binding;

        Holder(ZjtrainItemClassBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
